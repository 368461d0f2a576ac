// Stand-in for Crashlytics' data-collection arbiter: whether crash reports may be collected, the
// manifest default, the stored choice and the task that completes once collection is on.
package crashcore;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import appinit.AppInitializer;

import com.google.android.gms.tasks.TaskCompletionSource;

public class CcollectionConfig {
    static final String KEY = "firebase_crashlytics_collection_enabled";

    public final AppInitializer app;
    public final SharedPreferences preferences;
    public final Object taskLock = new Object();
    public TaskCompletionSource<Void> enabledTask = new TaskCompletionSource<>();
    public boolean taskResolved;
    public boolean manifestValueUsed;
    public Boolean collectionEnabled;

    public CcollectionConfig(AppInitializer app) {
        this.app = app;
        this.preferences = app.applicationContext.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
        if (preferences.contains(KEY)) {
            collectionEnabled = preferences.getBoolean(KEY, true);
        } else {
            collectionEnabled = readManifestValue(app.applicationContext);
            manifestValueUsed = collectionEnabled != null;
        }
    }

    /** The manifest's meta-data value for the key, or null when the manifest does not set it. */
    public Boolean readManifestValue(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.containsKey(KEY)) {
                return metaData.getBoolean(KEY);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // No manifest entry to read: the value stays unset.
        }
        return null;
    }

    /** Collection is on unless turned off by the app or the manifest. */
    public synchronized boolean isCollectionEnabled() {
        return collectionEnabled == null || collectionEnabled;
    }
}
