package errorhandling;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/** kotlinx.coroutines' handleCoroutineException under the name the dispatcher leftover uses. */
public final class ErrorHandlers {
    public static void handle(CoroutineContext context, Throwable error) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, error);
    }
}
