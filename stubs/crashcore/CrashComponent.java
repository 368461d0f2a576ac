// Stand-in for Crashlytics' core component; the app reads only its collection settings.
package crashcore;

import appinit.AppInitializer;

public class CrashComponent {
    public final CcollectionConfig collectionConfig;

    public CrashComponent(AppInitializer app) {
        this.collectionConfig = new CcollectionConfig(app);
    }
}
