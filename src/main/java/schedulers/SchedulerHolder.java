package schedulers;

import java.util.concurrent.ExecutorService;

import scheduler.Schedulers;

/** The background executor (scheduler.Schedulers.background) under the names the code uses. */
public final class SchedulerHolder {
    public static final ExecutorService io = Schedulers.background;
    public static final ExecutorService background = Schedulers.background;
    public static final ExecutorService scheduler = Schedulers.background;

    private SchedulerHolder() {
    }
}
