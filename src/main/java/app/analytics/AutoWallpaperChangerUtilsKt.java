/*
 * Static forwarders: each method passes its arguments unchanged to the WallpaperHelper method of
 * the same name and returns its result, adding no logic of its own.
 */
package app.analytics;

import android.content.Context;

/** The changer's scheduling helpers under their file-level names; WallpaperHelper holds them. */
public final class AutoWallpaperChangerUtilsKt {

    public static void cancelAlarm(Context context, boolean clearPref) {
        WallpaperHelper.cancelAlarm(context, clearPref);
    }

    public static boolean isAutoChangerActive(Context context, boolean byUser) {
        return WallpaperHelper.isAutoChangerActive(context, byUser);
    }

    public static void scheduleWallpaperChange(Context context, int mode) {
        WallpaperHelper.scheduleWallpaperChange(context, mode);
    }
}
