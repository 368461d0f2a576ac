package compat;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

/** API 34: whether the user granted access to selected photos only. */
public final class ActivityChecks {
    private ActivityChecks() {
    }

    public static boolean check(Activity activity) {
        return Build.VERSION.SDK_INT >= 34
                && activity.checkSelfPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                == PackageManager.PERMISSION_GRANTED;
    }
}
