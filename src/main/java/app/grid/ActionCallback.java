package app.grid;

/** app.callback.ActionCallback under the name the video grid's ad tasks cast to (grid.ActionCallback extends this one). */
public class ActionCallback extends app.callback.ActionCallback {
    public ActionCallback(Object target, int id) {
        super(target, id);
    }
}
