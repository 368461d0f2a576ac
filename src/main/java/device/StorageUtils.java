package device;

import android.content.Context;
import android.os.StatFs;

/** Free space check before a live wallpaper is downloaded. */
public final class StorageUtils {
    /** Space a live wallpaper download needs: 100 MB. */
    public static final long REQUIRED_BYTES = 100L * 1024 * 1024;

    private StorageUtils() {
    }

    public static boolean hasEnoughStorage(Context context) {
        return new StatFs(context.getFilesDir().getAbsolutePath()).getAvailableBytes() >= REQUIRED_BYTES;
    }
}
