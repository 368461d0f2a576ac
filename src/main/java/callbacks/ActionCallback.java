package callbacks;

/** app.callback.ActionCallback under the name the settings screen uses. */
public class ActionCallback extends app.callback.ActionCallback {

    public ActionCallback(Object target, int id) {
        super(target, id);
    }
}
