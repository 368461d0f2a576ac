// Stand-in for Firebase Crashlytics under another of the app's names; see crashreport.CrashReporter.
package x8;

public class CrashReporter extends crashreport.CrashReporter {
    private static CrashReporter instance;

    protected CrashReporter() {
    }

    public static synchronized CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }
}
