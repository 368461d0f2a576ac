package app.common;

/** Socket failures that may be ignored. */
public final class SocketErrors {
    private SocketErrors() {
    }

    /** True for the AssertionError some Android versions throw from a closed socket's getsockname. */
    public static boolean isIgnorable(AssertionError e) {
        return e.getCause() != null && e.getMessage() != null && e.getMessage().contains("getsockname failed");
    }
}
