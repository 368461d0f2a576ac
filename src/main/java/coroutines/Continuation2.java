package coroutines;

import kotlin.coroutines.Continuation;

/** Kotlin's Continuation under the name the coroutine leftover uses. */
public interface Continuation2<T> extends Continuation<T> {
}
