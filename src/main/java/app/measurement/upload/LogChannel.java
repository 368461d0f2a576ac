package app.measurement.upload;

import android.util.Log;

/** One level of the measurement logger: each call writes one line at that level. */
public final class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public final void log(String message) {
        Log.println(priority, "FA", message);
    }

    public final void logCause(Throwable cause, String message) {
        Log.println(priority, "FA", message + ": " + cause);
    }

    public final void logArgs(String message, Object arg1, Object arg2) {
        Log.println(priority, "FA", message + ", " + arg1 + ", " + arg2);
    }
}
