package vc;

/** Library leftover: RxJava's exception helper; a wraps a checked throwable as unchecked. */
public final class b_2 {

    public static RuntimeException a(Throwable t) {
        if (t instanceof RuntimeException) {
            return (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        return new RuntimeException(t);
    }
}
