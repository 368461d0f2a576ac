package app.actions;

/** app.callback.ActionCallback under the name the ad callbacks cast to (actions.ActionCallback extends this one; chain: app.callback <- app.grid <- grid <- app.actions <- actions). */
public class ActionCallback extends grid.ActionCallback {
    public ActionCallback(Object target, int id) {
        super(target, id);
    }
}
