package playback;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * What the live wallpaper plays: the downloaded videos (names, file names in videosDir), the
 * chosen index (-1: none, pick again), the one played before, the current name and the position
 * to resume from. Kept in memory and in the preferences.
 */
public class PlaybackState {
    static final String KEY_INDEX = "liveWallpaperIndex";
    static final String KEY_LAST_INDEX = "liveWallpaperLastIndex";
    static final String KEY_POSITION = "liveWallpaperPosition";

    public static ArrayList<String> names = new ArrayList<>();
    public static int index = -1;
    public static int lastIndex = -1;
    public static String currentName = PrefKeys.DEFAULT_NAME;
    public static int savedPosition = 0;
    public static Boolean paused = Boolean.FALSE;
    public static Boolean downloadComplete = Boolean.FALSE;

    /**
     * With reload (or nothing listed yet) lists the videos again and reads the saved indexes and
     * position; otherwise keeps what is in memory.
     */
    public static void loadState(Context context, SharedPreferences prefs, boolean reload) {
        if (reload || names.isEmpty()) {
            names = new ArrayList<>();
            String[] files = StorageDirs.videosDir(context).list();
            if (files != null) {
                Arrays.sort(files);
                names.addAll(Arrays.asList(files));
            }
            index = prefs.getInt(KEY_INDEX, index);
            lastIndex = prefs.getInt(KEY_LAST_INDEX, lastIndex);
            savedPosition = prefs.getInt(KEY_POSITION, savedPosition);
        }
    }

    /**
     * Saves the state. Without restore the wallpaper moves on: the current index becomes the last
     * one, no index is chosen (the engine picks the next) and playback starts from the beginning.
     */
    public static void saveState(Context context, SharedPreferences prefs, boolean restore) {
        if (!restore) {
            lastIndex = index;
            index = -1;
            savedPosition = 0;
        }
        prefs.edit().putInt(KEY_INDEX, index).putInt(KEY_LAST_INDEX, lastIndex).putInt(KEY_POSITION, savedPosition).apply();
    }

    /** Moves the live wallpaper on to another video the next time it shows. */
    public static void skipLiveWallpaper(Context context, SharedPreferences prefs, boolean restore) {
        saveState(context, prefs, restore);
    }
}
