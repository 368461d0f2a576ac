package wc;

import java.util.concurrent.ExecutorService;

import scheduler.Schedulers;

/** Shrunk holder of the background executor (scheduler.Schedulers.background). */
public final class e_2 {
    public static final ExecutorService a = Schedulers.background;

    private e_2() {
    }
}
