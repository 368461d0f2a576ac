/*
 * Thin static wrappers that ask the framework whether the app holds storage, media-image,
 * media-location or user-selected visual media permissions, and that forward to
 * StaticLayout.Builder.setTextDirection and the Icon-based Notification.Action.Builder
 * constructor.
 */
package com.ralvaza.wallpaper.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

public abstract class CompatUtils {

    /**
     * Each check returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED from
     * checkSelfPermission; with an Activity argument Java picks these Activity overloads over the
     * Context ones, with the same result, since an Activity is a Context.
     */
    public static int checkWriteExternalStoragePermission(Activity activity) {
        return activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public static int checkReadExternalStoragePermission(Activity activity) {
        return activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
    }

    public static int checkReadMediaImagesPermission(Activity activity) {
        return activity.checkSelfPermission("android.permission.READ_MEDIA_IMAGES");
    }

    /**
     * Only a Context overload exists for this permission, so an Activity argument binds here as
     * well.
     */
    public static int checkReadVisualUserSelectedPermission(Context context) {
        return context.checkSelfPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
    }

    public static int checkWriteExternalStoragePermission(Context context) {
        return context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public static int checkReadExternalStoragePermission(Context context) {
        return context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
    }

    public static int checkReadMediaImagesPermission(Context context) {
        return context.checkSelfPermission("android.permission.READ_MEDIA_IMAGES");
    }

    public static int checkMediaLocationPermission(Context context) {
        return context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION");
    }

    /**
     * Returns nothing, so callers keep their own builder reference to call build() on.
     */
    public static void applyTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic direction) {
        builder.setTextDirection(direction);
    }

    /**
     * Creates a new builder on each call; the caller adds to it and calls build().
     */
    public static Notification.Action.Builder createActionBuilder(Icon icon, CharSequence title, PendingIntent pendingIntent) {
        return new Notification.Action.Builder(icon, title, pendingIntent);
    }
}
