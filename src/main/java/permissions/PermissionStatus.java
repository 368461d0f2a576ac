package permissions;

import android.content.Context;

import app.measurement.upload.EventNameEncoder;

/** Whether the storage permissions the app asks for are all granted. */
public final class PermissionStatus {
    public static boolean isGranted(Context context) {
        return EventNameEncoder.hasStoragePermission(context);
    }
}
