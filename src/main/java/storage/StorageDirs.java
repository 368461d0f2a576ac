package storage;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;

import com.ralvaza.wallpaper.utils.WallpaperUtils;

import java.io.File;

import p0.x_2;

/**
 * Where live videos live: encrypted pager downloads (getDownloadDir), decrypted pager copies
 * (cacheDir/ROOT_FOLDER/VIDEO_FOLDER), downloaded wallpapers (videosDir, encrypted) and the live
 * wallpaper's decrypted copy (cacheDir/CACHE_ROOT/CACHE_SUBDIR).
 */
public class StorageDirs {
    public static final String ROOT_FOLDER = "live_videos";
    public static final String VIDEO_FOLDER = "decrypted";
    public static final String CACHE_ROOT = "live_wallpaper";
    public static final String CACHE_SUBDIR = "playing";
    public static final int REQUEST_SET_LIVE_WALLPAPER = 4006;
    public static final String LIVE_WALLPAPER_SERVICE = "com.ralvaza.wallpaper.liveservices.VideoLiveWallpaperService";

    public static String decode(int[] codes) {
        return WallpaperUtils.decodeCodes(codes);
    }

    /** Encrypted videos downloaded by the preview pager. */
    public static File getDownloadDir(Context context) {
        return new File(context.getCacheDir(), ROOT_FOLDER + File.separator + "downloads");
    }

    public static File getCacheDir(Context context) {
        return getDownloadDir(context);
    }

    /** Encrypted videos downloaded to be set as live wallpaper. */
    public static File videosDir(Context context) {
        return new File(context.getFilesDir(), "live_wallpapers");
    }

    public static File getWallpaperDir(Context context) {
        return videosDir(context);
    }

    public static File getSavedDir(Context context) {
        return videosDir(context);
    }

    private static File decryptedDir(Context context) {
        return new File(context.getCacheDir(), ROOT_FOLDER + File.separator + VIDEO_FOLDER);
    }

    /** Deletes the pager's decrypted copies, all but the one named keep (null: all). */
    public static void clearExcept(Context context, String keep) {
        if (context == null) {
            return;
        }
        File[] files = decryptedDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.getName().equals(keep)) {
                    file.delete();
                }
            }
        }
    }

    public static void cleanUp(Context context, String keep) {
        clearExcept(context, keep);
    }

    public static void release(Context context, String keep) {
        clearExcept(context, keep);
    }

    /** Empties the pager's decrypted folder and makes it again. */
    public static void resetCache(Context context) {
        clearExcept(context, null);
        decryptedDir(context).mkdirs();
    }

    /** Deletes the live wallpaper's decrypted copy. */
    public static void clearCache(Context context) {
        File[] files = new File(context.getCacheDir(), CACHE_ROOT + File.separator + CACHE_SUBDIR).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /** Centre-crop transform of a TextureView of size view showing a video of size video. */
    public static Matrix computeMatrix(x_2 view, x_2 video) {
        float scale = Math.max((float) view.a / video.a, (float) view.b / video.b);
        Matrix matrix = new Matrix();
        matrix.setScale(video.a * scale / view.a, video.b * scale / view.b, view.a / 2f, view.b / 2f);
        return matrix;
    }

    /** Opens the system live wallpaper preview for VideoLiveWallpaperService. */
    public static void applyLiveWallpaper(Activity activity) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(activity, LIVE_WALLPAPER_SERVICE));
        activity.startActivityForResult(intent, REQUEST_SET_LIVE_WALLPAPER);
    }

    public static void ensureDirectories(Activity activity) {
        applyLiveWallpaper(activity);
    }
}
