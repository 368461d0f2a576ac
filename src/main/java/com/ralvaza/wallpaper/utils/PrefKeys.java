package com.ralvaza.wallpaper.utils;

/**
 * Preference keys and defaults of the live wallpapers, read under many class names (each of those
 * extends this one). A name that is the same setting as an AppConstants key holds that key: the
 * changer settings screen also sets up the video live wallpaper.
 */
public class PrefKeys {
    /** True while the app's video live wallpaper is set. */
    public static final String liveWallpaper = "liveWallpaper";
    public static final String liveWallpaperKey = liveWallpaper;
    public static final String liveWallpaperSetKey = liveWallpaper;
    public static final String LIVE_WALLPAPER_RUNNING = liveWallpaper;
    public static final String KEY_ACTIVE = liveWallpaper;

    /** A true value makes the changer count as inactive; reset when no changer runs. */
    public static final String autoChangerKey = "autoChangerKey";
    public static final String popupShown = "popupShown";
    public static final String primarySeekBarCopyKey = "primarySeekBarCopyKey";

    /** The id, and file name, of the video chosen for the live wallpaper. */
    public static final String downloadedVideoId = "downloadedVideoId";
    public static final String KEY_CURRENT_VIDEO = downloadedVideoId;
    /** No video chosen: the engine plays its bundled fallback. */
    public static final String DEFAULT_NAME = "default";
    public static final String DEFAULT_CURRENT_VIDEO = DEFAULT_NAME;
    public static final String WALLPAPER_PATH = "wallpaperPath";
    public static final String SHOW_SETTINGS = "showSettings";

    public static final String KEY_RANDOM = AppConstants.key1578;
    public static final Boolean DEFAULT_RANDOM = AppConstants.falseFlagNinth;
    public static final String KEY_INTERACTIVE_ONLY = AppConstants.key1561;
    public static final Boolean DEFAULT_INTERACTIVE_ONLY = AppConstants.falseFlagThird;
    public static final String KEY_DISABLED = "videoChangeOnShow";
    public static final String KEY_SCHEDULE_MODE = AppConstants.key1559;
    public static final String DEFAULT_SCHEDULE_MODE = AppConstants.externalDefaultText;
    public static final String KEY_CUSTOM_TIME = AppConstants.key1553;
    public static final String DEFAULT_CUSTOM_TIME = AppConstants.DEFAULT_DATE_TIME;
    public static final String RESET_TIME = AppConstants.DEFAULT_DATE_TIME;
    public static final String KEY_TIME = AppConstants.key1556;
    public static final String DEFAULT_TIME = AppConstants.DEFAULT_DATE_TIME;

    /** Set when the video list must be fetched from the server again. */
    public static final String NEEDS_VIDEO_SYNC = "needsVideoSync";
    public static final Boolean NEEDS_VIDEO_SYNC_DEFAULT = AppConstants.falseFlag;
    public static final String LOAD_MODE_KEY = NEEDS_VIDEO_SYNC;
    public static final Boolean LOAD_MODE_DEFAULT = NEEDS_VIDEO_SYNC_DEFAULT;
}
