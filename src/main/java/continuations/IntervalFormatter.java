package continuations;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Kotlin's coroutine helpers under the names the coroutine leftover uses: intercept is
 * Continuation.intercepted(), failure wraps an error as a failed Result.
 */
public final class IntervalFormatter {
    public static <T> Continuation<T> intercept(Continuation<? super T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    public static Object failure(Throwable error) {
        return ResultKt.createFailure(error);
    }
}
