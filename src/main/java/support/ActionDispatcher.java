package support;

/** app.actions.ActivityResultAction under the name the category grid uses (9: retry). */
public class ActionDispatcher extends app.actions.ActivityResultAction {
    public ActionDispatcher(Object owner, int id) {
        super(owner, id);
    }
}
