package handlers;

/** app.runnables.DispatchRunnable under the name the home grid's observer posts. */
public class PostedRunnable extends app.runnables.DispatchRunnable {
    public PostedRunnable(int kind, Object first, Object second) {
        super(kind, first, second);
    }
}
