package actions;

/** app.callback.ActionCallback under the name the home and video grids use. */
public class ActionCallback extends app.actions.ActionCallback {
    public ActionCallback(Object target, int id) {
        super(target, id);
    }
}
