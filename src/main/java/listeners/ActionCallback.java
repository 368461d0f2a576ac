package listeners;

/** app.callback.ActionCallback under the name the trending tab uses. */
public class ActionCallback extends app.callback.ActionCallback {
    public ActionCallback(Object target, int id) {
        super(target, id);
    }
}
