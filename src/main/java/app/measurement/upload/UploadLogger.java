package app.measurement.upload;

import android.util.Log;

/** The measurement logger, one channel per level. */
public class UploadLogger {
    public final LogChannel error = new LogChannel(Log.ERROR);
    public final LogChannel info = new LogChannel(Log.INFO);
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);

    /** A value as it may appear in a log line (an app id, shown as given). */
    public static Object wrapValue(String value) {
        return value;
    }
}
