package id;

/** Library leftover: Kotlin's coroutine markers. */
public enum a_2 {
    COROUTINE_SUSPENDED
}
