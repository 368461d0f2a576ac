package core;

/** app.actions.ActivityResultAction under the name the screens import. */
public class ActivityResultAction extends app.actions.ActivityResultAction {
    public ActivityResultAction(Object owner, int id) {
        super(owner, id);
    }
}
