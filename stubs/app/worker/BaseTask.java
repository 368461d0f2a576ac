package app.worker;

/**
 * Stands in for the task base of a newer OkHttp than the served 3.14.9.
 * A named unit of work for a task queue. execute runs it once and returns the delay in
 * nanoseconds before it should run again, or -1 for never.
 */
public abstract class BaseTask {
    public final String name;
    public final boolean cancelable;

    public BaseTask(String name, boolean cancelable) {
        this.name = name;
        this.cancelable = cancelable;
    }

    public abstract long execute();
}
