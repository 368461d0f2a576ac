// Stand-in for Firebase Crashlytics under its shrunk name: a() = getInstance, b(e) = recordException.
package x8;

public class c_2 extends CrashReporter {
    private static c_2 instance;

    public static synchronized c_2 a() {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    public void b(Throwable error) {
        recordException(error);
    }
}
