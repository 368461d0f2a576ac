package permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.measurement.upload.EventNameEncoder;

/**
 * Storage and photo access checks. hasStoragePermission is EventNameEncoder's check. From API 34
 * the user may grant access to selected photos only (READ_MEDIA_VISUAL_USER_SELECTED): hasAccess
 * counts that when partial is true, needsAccessRequest tells that even that is missing, and
 * requestAccess asks for it.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean hasStoragePermission(Context context) {
        return EventNameEncoder.hasStoragePermission(context);
    }

    public static boolean hasAccess(Activity activity, boolean partial) {
        if (Build.VERSION.SDK_INT < 34) {
            return hasStoragePermission(activity);
        }
        return activity.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                || (partial && activity.checkSelfPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean needsAccessRequest(Activity activity) {
        return Build.VERSION.SDK_INT >= 34 && !hasAccess(activity, true);
    }

    public static void requestAccess(Activity activity, boolean partial) {
        if (Build.VERSION.SDK_INT >= 34 && partial) {
            activity.requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED}, 1);
        } else {
            activity.requestPermissions(com.ralvaza.wallpaper.utils.WallpaperUtils.getRequiredPermissions(), 1);
        }
    }
}
