package logging;

import android.util.Log;

/** Stands in for a Crashlytics internal (no served package provides it): its debug logger. */
public final class ReportLogger {
    public static final ReportLogger instance = new ReportLogger();

    public void log(String message, Throwable cause) {
        Log.d("FirebaseCrashlytics", message, cause);
    }
}
