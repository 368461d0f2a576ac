package grid;

/** app.callback.ActionCallback under the name the video ad callbacks cast to (app.actions.ActionCallback extends this one). */
public class ActionCallback extends app.grid.ActionCallback {
    public ActionCallback(Object target, int id) {
        super(target, id);
    }
}
