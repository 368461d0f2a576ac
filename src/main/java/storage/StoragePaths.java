/*
 * Collects candidate storage root directories and returns them as an array without duplicates. On
 * API 23 and above it takes the roots from the app's external files directories. Below that it
 * uses EXTERNAL_STORAGE when set, or else probes a fixed list of mount points and keeps those that
 * exist. Entries from SECONDARY_STORAGE are then added in every case. Because HashSets remove
 * duplicates, the order of the returned array is not defined.
 */
package storage;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.ralvaza.wallpaper.utils.WallpaperUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public abstract class StoragePaths {
    /**
     * Read once when the class loads and null when the variable is unset, a case TextUtils.isEmpty
     * treats as empty.
     */
    public static final String externalStorage = System.getenv("EXTERNAL_STORAGE");
    public static final String secondaryStorage = System.getenv("SECONDARY_STORAGE");

    static {
        System.getenv("EMULATED_STORAGE_TARGET");
    }

    // Fallback mount points probed when EXTERNAL_STORAGE is not set
    public static final String[] knownPaths = new String[]{WallpaperUtils.decodeCodes(new int[]{376, 920, 928, 888, 912, 776, 824, 808, 376, 920, 800, 792, 776, 912, 800, 384}),
            WallpaperUtils.decodeCodes(new int[]{376, 920, 928, 888, 912, 776, 824, 808, 376, 920, 800, 792, 776, 912, 800, 392}),
            WallpaperUtils.decodeCodes(new int[]{376, 920, 928, 888, 912, 776, 824, 808, 376, 808, 960, 928, 920, 800, 792, 776, 912, 800}),
            WallpaperUtils.decodeCodes(new int[]{376, 920, 928, 888, 912, 776, 824, 808, 376, 920, 800, 792, 776, 912, 800, 384, 376, 808, 960, 928, 808, 912, 880, 776, 864, 760, 920, 800, 792, 776, 912, 800}),
            WallpaperUtils.decodeCodes(new int[]{376, 872, 880, 928, 376, 808, 960, 928, 920, 800, 792, 776, 912, 800}),
            WallpaperUtils.decodeCodes(new int[]{376, 872, 880, 928, 376, 920, 800, 792, 776, 912, 800, 376, 808, 960, 928, 808, 912, 880, 776, 864, 760, 920, 800}),
            WallpaperUtils.decodeCodes(new int[]{376, 872, 880, 928, 376, 920, 800, 792, 776, 912, 800, 376, 808, 960, 928, 760, 920, 800}),
            WallpaperUtils.decodeCodes(new int[]{376, 872, 880, 928, 376, 808, 960, 928, 808, 912, 880, 776, 864, 760, 920, 800}),
            WallpaperUtils.decodeCodes(new int[]{376, 872, 880, 928, 376, 872, 808, 800, 840, 776, 760, 912, 952, 376, 920, 800, 792, 776, 912, 800, 392}),
            WallpaperUtils.decodeCodes(new int[]{376, 912, 808, 872, 888, 944, 776, 784, 864, 808, 376, 872, 840, 792, 912, 888, 920, 800}),
            WallpaperUtils.decodeCodes(new int[]{376, 872, 880, 928, 376, 808, 872, 872, 792}),
            WallpaperUtils.decodeCodes(new int[]{376, 920, 928, 888, 912, 776, 824, 808, 376, 808, 960, 928, 808, 912, 880, 776, 864, 760, 664, 544}),
            WallpaperUtils.decodeCodes(new int[]{376, 920, 928, 888, 912, 776, 824, 808, 376, 808, 960, 928, 760, 920, 800}),
            WallpaperUtils.decodeCodes(new int[]{376, 920, 928, 888, 912, 776, 824, 808, 376, 912, 808, 872, 888, 944, 776, 784, 864, 808, 376, 920, 800, 792, 776, 912, 800, 392}),
            WallpaperUtils.decodeCodes(new int[]{376, 800, 776, 928, 776, 376, 920, 800, 808, 960, 928}),
            WallpaperUtils.decodeCodes(new int[]{376, 800, 776, 928, 776, 376, 920, 800, 808, 960, 928, 400}),
            WallpaperUtils.decodeCodes(new int[]{376, 800, 776, 928, 776, 376, 920, 800, 808, 960, 928, 408}),
            WallpaperUtils.decodeCodes(new int[]{376, 800, 776, 928, 776, 376, 920, 800, 808, 960, 928, 416}),
            WallpaperUtils.decodeCodes(new int[]{376, 920, 800, 792, 776, 912, 800, 392}),
            WallpaperUtils.decodeCodes(new int[]{376, 920, 800, 792, 776, 912, 800, 400}),
            WallpaperUtils.decodeCodes(new int[]{376, 920, 928, 888, 912, 776, 824, 808, 376, 872, 840, 792, 912, 888, 920, 800})};

    /**
     * The Context is used only on API 23 and above; other branches depend on the environment and
     * the file system.
     */
    public static String[] getStorageDirectories(Context context) {
        // Filled only in the probing branch, which keeps the paths that exist at the time of the
        // call.
        ArrayList availablePaths = new ArrayList();
        HashSet rawPaths = new HashSet();
        if (Build.VERSION.SDK_INT >= 23) {
            // Strip the app-specific suffix to get the storage root
            for (File dir : context.getExternalFilesDirs(null)) {
                // getExternalFilesDirs can return null entries for volumes that are not available,
                // so these are skipped.
                if (dir != null) {
                    String path = dir.getAbsolutePath();
                    // Cutting at "Android/data" keeps the trailing separator, so
                    // "X/Android/data/pkg/files" becomes "X/". A path without that segment makes
                    // indexOf return -1 and substring throw StringIndexOutOfBoundsException.
                    rawPaths.add(path.substring(0, path.indexOf("Android/data")));
                }
            }
        } else if (TextUtils.isEmpty(externalStorage)) {
            for (String path : knownPaths) {
                // Existence is checked at the time of the call, so the result can change as
                // volumes are mounted or removed.
                if (new File(path).exists()) {
                    availablePaths.add(path);
                }
            }
            rawPaths.addAll(availablePaths);
        } else {
            // The variable's value is used as given, without checking that it exists.
            rawPaths.add(externalStorage);
        }
        HashSet allPaths = new HashSet();
        allPaths.addAll(rawPaths);
        if (!TextUtils.isEmpty(secondaryStorage)) {
            // Splitting on File.pathSeparator turns a separator-delimited list into separate
            // entries. Trailing empty pieces are dropped, but an empty piece between separators is
            // added as an empty string.
            Collections.addAll(allPaths, secondaryStorage.split(File.pathSeparator));
        }
        String[] out = new String[allPaths.size()];
        // The array is sized to the set, so toArray fills it and returns that same array.
        return (String[]) allPaths.toArray(out);
    }
}
