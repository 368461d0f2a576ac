// Stand-in for Firebase's FirebaseApp (under the app's name AppInitializer): initialize() makes the
// default app for the given context; nothing is contacted.
package appinit;

import android.content.Context;

public class AppInitializer {
    private static AppInitializer defaultApp;

    public final Context applicationContext;
    private boolean deleted;

    AppInitializer(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized AppInitializer initialize(Context context) {
        if (defaultApp == null) {
            Context app = context.getApplicationContext();
            defaultApp = new AppInitializer(app != null ? app : context);
        }
        return defaultApp;
    }

    /** The default app, or null while initialize() has not run. */
    public static synchronized AppInitializer getDefault() {
        return defaultApp;
    }

    public void verifyState() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
