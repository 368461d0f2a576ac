package com.ralvaza.wallpaper.utils;

import android.content.Context;

import java.util.List;

/**
 * WallpaperUtils under its other name.
 */
public class AppUtils extends WallpaperUtils {

    /** Stores the list for the viewer; the viewer opens only when it was stored. */
    public static boolean shouldOpenDisplay(Context context, List list, String key, int position) {
        return saveListIfMinSize(context, list, key, position);
    }
}
