/*
 * Blocks until the future completes, keeps waiting through thread interrupts and restores the
 * interrupt flag afterwards; a failed future surfaces as ExecutionException.
 */
package c7;

import com.google.common.util.concurrent.Uninterruptibles;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Guava's Uninterruptibles.getUninterruptibly under its shrunk name r. */
public final class g0_2 {
    public static <V> V r(Future<V> future) throws ExecutionException {
        return Uninterruptibles.getUninterruptibly(future);
    }
}
