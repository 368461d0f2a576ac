package app.callbacks;

/** app.callback.ActionCallback under the name the screens import. */
public class ActionCallback extends app.callback.ActionCallback {
    public ActionCallback(Object target, int id) {
        super(target, id);
    }
}
