package app.callbacks;

/** app.observers.DispatchRunnable under the name the video list callback posts. */
public class PostedRunnable extends app.observers.DispatchRunnable {
    public PostedRunnable(int type, Object target, Object payload) {
        super(type, target, payload);
    }
}
