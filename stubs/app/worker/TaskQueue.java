package app.worker;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Stands in for an HTTP/2 client internal of a newer OkHttp than the served 3.14.9 (its own classes there are final or package-private): the task queue: runs each scheduled task once after its delay. */
public final class TaskQueue {
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public final void schedule(BaseTask task, long delayNanos) {
        executor.schedule(task::execute, delayNanos, TimeUnit.NANOSECONDS);
    }
}
