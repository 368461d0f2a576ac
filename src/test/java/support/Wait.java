package support;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/**
 * The tests' one wait: runs the main looper 100 ms of its clock at a time, giving the app's real
 * threads (database, network, decoding) real time between rounds, until the condition holds or
 * 20 s of wall-clock time have passed. It returns as soon as the condition holds.
 */
public final class Wait {
    private static final long LIMIT_NANOS = TimeUnit.SECONDS.toNanos(20);

    private Wait() {
    }

    /** Whether the condition holds, checked once more at the end. */
    public static boolean until(BooleanSupplier condition) throws InterruptedException {
        long start = System.nanoTime();
        while (!condition.getAsBoolean() && System.nanoTime() - start < LIMIT_NANOS) {
            round();
        }
        return condition.getAsBoolean();
    }

    /**
     * Whether the condition comes to hold and still holds after one more second of the main
     * looper, run as in {@link #until}.
     */
    public static boolean untilSteady(BooleanSupplier condition) throws InterruptedException {
        if (!until(condition)) {
            return false;
        }
        for (int i = 0; i < 10; i++) {
            round();
        }
        return condition.getAsBoolean();
    }

    /** 100 ms of the main looper's clock, then a little real time for the app's threads. */
    private static void round() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(5);
    }
}
