package runnables;

/** app.runnables.DispatchRunnable under the name the category grid posts (12: show the sort sheet). */
public class DispatchRunnable extends app.runnables.DispatchRunnable {
    public DispatchRunnable(int kind, Object first, Object second) {
        super(kind, first, second);
    }
}
