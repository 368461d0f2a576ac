package yd;

/** Library leftover: a coroutine Delay; w resumes the continuation after timeMillis. */
public interface j0_2 {
    void w(long timeMillis, k_2 continuation);
}
