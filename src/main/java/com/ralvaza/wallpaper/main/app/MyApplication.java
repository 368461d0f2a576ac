/*
 * Runs at process start. It initialises the app, then switches crash-report collection on by
 * writing the flag into the crash component's collection config and saving that choice to
 * SharedPreferences. When the config then reports collection enabled, it also completes the
 * config's pending task.
 */
package com.ralvaza.wallpaper.main.app;

import android.app.Application;
import android.content.SharedPreferences;

import crashcore.CcollectionConfig;
import crashcore.CrashComponent;

import com.google.android.gms.tasks.TaskCompletionSource;

import appinit.AppInitializer;

import crashreport.CrashReporter;

public class MyApplication extends Application {


    @Override
    public final void onCreate() {
        super.onCreate();

        AppInitializer.initialize(this);
        CrashComponent firebaseCrashlytics = CrashReporter.getInstance().component;
        //Boolean = null to use crash setting from manifest
        Boolean enabled = Boolean.TRUE;
        CcollectionConfig config = firebaseCrashlytics.collectionConfig;
        // Holding the config's lock makes the flag, the stored preference and the task state
        // change together for any other code that locks the same object.
        synchronized (config) {
            if (enabled != null) {
                // Marks the value as set in code, so the manifest setting stops being the source.
                config.manifestValueUsed = false;
            }
            Boolean resolvedValue;
            if (enabled != null) {
                resolvedValue = enabled;
            } else {
                AppInitializer app = config.app;
                app.verifyState();
                resolvedValue = config.readManifestValue(app.applicationContext);
            }
            config.collectionEnabled = resolvedValue;
            SharedPreferences.Editor editor = config.preferences.edit();
            if (enabled != null) {
                editor.putBoolean("firebase_crashlytics_collection_enabled", true);
            } else {
                editor.remove("firebase_crashlytics_collection_enabled");
            }
            // apply() writes to disk asynchronously, so startup does not wait on it.
            editor.apply();
            // Resolve the pending task when collection is on, or reset it when it is off
            synchronized (config.taskLock) {
                if (config.isCollectionEnabled()) {
                    // taskResolved stops a second trySetResult on a task that has already
                    // completed.
                    if (!config.taskResolved) {
                        config.enabledTask.trySetResult(null);
                        config.taskResolved = true;
                    }
                } else if (config.taskResolved) {
                    // A completed task cannot be reset, so a fresh pending one replaces it.
                    config.enabledTask = new TaskCompletionSource<>();
                    config.taskResolved = false;
                }
            }
        }
    }
}
