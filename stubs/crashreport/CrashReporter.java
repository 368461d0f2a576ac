// Stand-in for Firebase Crashlytics (FirebaseCrashlytics). Non-fatal reports are kept in a list
// and logged; nothing is sent. crash.CrashReporter and app.crash.CrashReporter are the same
// reporter under the app's other names.
package crashreport;

import android.util.Log;

import appinit.AppInitializer;

import crashcore.CrashComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CrashReporter {
    private static CrashReporter instance;

    /** Every non-fatal report made so far, oldest first. */
    public static final List<Throwable> recorded = Collections.synchronizedList(new ArrayList<>());

    /** The core component; null while Firebase (AppInitializer) has not been initialised. */
    public final CrashComponent component;

    protected CrashReporter() {
        AppInitializer app = AppInitializer.getDefault();
        this.component = app == null ? null : new CrashComponent(app);
    }

    public static synchronized CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }

    public void recordException(Throwable error) {
        if (error == null) {
            return;
        }
        recorded.add(error);
        Log.w("CrashReporter", "non-fatal report", error);
    }

    public void logException(Throwable error) {
        recordException(error);
    }

    public void record(Throwable error) {
        recordException(error);
    }

    public void report(Throwable error) {
        recordException(error);
    }
}
