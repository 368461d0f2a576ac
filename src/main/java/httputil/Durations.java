package httputil;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

/** OkHttp's timeout check: a duration as whole milliseconds for the client's builder. */
public final class Durations {

    private Durations() {
    }

    public static int toMillis(long duration, TimeUnit unit) {
        return Util.checkDuration("timeout", duration, unit);
    }
}
