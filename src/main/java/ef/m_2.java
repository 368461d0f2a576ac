package ef;

import android.app.DownloadManager;
import android.app.WallpaperManager;

import java.io.IOException;
import java.io.InputStream;

/** Shrunk API-level helper: calls that exist from API 24 on. */
public final class m_2 {

    /** The download need not wait for the charger. */
    public static void q(DownloadManager.Request request) {
        request.setRequiresCharging(false);
    }

    /** The stream becomes the lock screen wallpaper. */
    public static void r(WallpaperManager wallpaperManager, InputStream stream) throws IOException {
        wallpaperManager.setStream(stream, null, true, WallpaperManager.FLAG_LOCK);
    }

    /** The stream becomes the home screen wallpaper. */
    public static void D(WallpaperManager wallpaperManager, InputStream stream) throws IOException {
        wallpaperManager.setStream(stream, null, true, WallpaperManager.FLAG_SYSTEM);
    }
}
