package app.measurement.upload;

import android.util.Log;

/**
 * Stands in for a measurement SDK internal (no served package provides it): the measurement
 * logger's levels under their shrunk names (k warning, n verbose), each writing one line.
 */
public class n0_2 {
    public final Channel k = new Channel(Log.WARN);
    public final Channel n = new Channel(Log.VERBOSE);
    /** Info level (m). */
    public final Channel m = new Channel(Log.INFO);

    /** One level: b logs a message with one value, d with two. */
    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void b(Object value, String message) {
            Log.println(priority, "FA", message + " " + value);
        }

        public void d(String message, Object first, Object second) {
            Log.println(priority, "FA", message + ", " + first + ", " + second);
        }
    }
}
