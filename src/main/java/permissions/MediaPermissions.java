/*
 * A single static check reads two runtime permissions through the given context and combines them
 * into one answer.
 */
package permissions;

import android.content.Context;
import android.content.pm.PackageManager;

/** Android 14 partial photo access: only user-selected photos are readable. */
public class MediaPermissions {

    public static boolean hasSelectedPhotosAccess(Context context) {
        // True only when the selected-photos grant is present and the full image grant is absent;
        // with both granted the result is false.
        return context.checkSelfPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission("android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED;
    }
}
