package scheduler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Where the app's Rx-style background work runs: one background thread, so database writes run
 * one after another in the order they were handed over.
 */
public final class Schedulers {
    public static final ExecutorService background = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "background");
        thread.setDaemon(true);
        return thread;
    });

    private Schedulers() {
    }
}
