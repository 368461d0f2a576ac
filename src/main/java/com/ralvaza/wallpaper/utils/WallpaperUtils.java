package com.ralvaza.wallpaper.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.models.DownloadIDModel;
import com.ralvaza.wallpaper.models.GalleryModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Static helpers shared by the screens: hidden-string tokens, ad and network checks, the lists
 * handed from a grid to the image viewer, and screen measures.
 */
public class WallpaperUtils {

    /** The ad-free flag. Nothing in the app sells it, so it reads false unless set. */
    private static final String AD_FREE_KEY = "adFree";

    /**
     * A hidden string stays hidden: the numbers give an opaque token ("h" and the hex of their
     * hash, the same numbers always giving the same token). Where a system property named after
     * the token is set, its value is returned instead.
     */
    public static String decodeCodes(int[] codes) {
        String token = "h" + Integer.toHexString(Arrays.hashCode(codes));
        return System.getProperty(token, token);
    }

    public static String decode(int[] codes) {
        return decodeCodes(codes);
    }

    public static String decodeKey(int[] codes) {
        return decodeCodes(codes);
    }

    public static String toRequestParam(int[] codes) {
        return decodeCodes(codes);
    }

    public static String buildQueryParam(int[] codes) {
        return decodeCodes(codes);
    }

    /** True when the active network is connected. */
    public static boolean hasNetworkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isInternetAvailable(Context context) {
        return hasNetworkConnection(context);
    }

    /** The ad-free setting; the translucent bars follow it too. */
    public static boolean getBooleanSetting(SharedPreferences prefs) {
        return prefs.getBoolean(AD_FREE_KEY, false);
    }

    public static boolean isAdFree(SharedPreferences prefs) {
        return getBooleanSetting(prefs);
    }

    public static boolean isPremium(SharedPreferences prefs) {
        return getBooleanSetting(prefs);
    }

    /** Ads may be requested when the app is not ad-free and a network is there to fetch them. */
    public static boolean adsAllowed(Context context, SharedPreferences prefs) {
        return !getBooleanSetting(prefs) && hasNetworkConnection(context);
    }

    public static boolean isAdEligible(Context context, SharedPreferences prefs) {
        return adsAllowed(context, prefs);
    }

    public static boolean canShowAds(Context context, SharedPreferences prefs) {
        return adsAllowed(context, prefs);
    }

    public static boolean consentAllowed(Context context, SharedPreferences prefs) {
        return adsAllowed(context, prefs);
    }

    /** A stored percentage: true for that share of the calls (0 never, 100 always). */
    public static boolean isWithinRollout(int percent) {
        return new Random().nextInt(100) < percent;
    }

    /** A stored on/off number: on when above 0. */
    public static boolean isEnabled(int value) {
        return value > 0;
    }

    /** The permissions needed to read the user's images on this API level. */
    public static String[] getRequiredPermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        if (Build.VERSION.SDK_INT >= 29) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static String[] storagePermissions() {
        return getRequiredPermissions();
    }

    /** Stores the list as JSON under key. */
    public static void saveList(SharedPreferences prefs, List list, String key) {
        prefs.edit().putString(key, new Gson().toJson(list)).apply();
    }

    /** The download records stored by saveList, or null when none are stored. */
    public static List<DownloadIDModel> readListPreference(SharedPreferences prefs, String key) {
        String json = prefs.getString(key, null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<DownloadIDModel>>() {}.getType());
    }

    /**
     * Hands a grid's images to the viewer: stores them under key in the prefs_list file. Nothing is
     * stored, and false returned, for an empty list.
     */
    public static boolean saveListIfMinSize(Context context, List list, String key, int position) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        saveList(context.getSharedPreferences(context.getString(R.string.prefs_list), Context.MODE_PRIVATE), list, key);
        return true;
    }

    public static boolean saveImageList(Context context, List list, String key, int position) {
        return saveListIfMinSize(context, list, key, position);
    }

    /** The images stored under key by saveListIfMinSize; empty when none are stored. */
    public static ArrayList<GalleryModel> loadStoredList(Context context, String key, int position) {
        String json = context.getSharedPreferences(context.getString(R.string.prefs_list), Context.MODE_PRIVATE)
                .getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<GalleryModel>>() {}.getType());
    }

    /**
     * From an image's comma-separated tag ids: [0] the images sharing any of them, [1] the tag
     * rows. Only numeric ids are taken.
     */
    public static ArrayList<String> buildTagQueries(String tagIds) {
        StringBuilder images = new StringBuilder("SELECT DISTINCT * FROM gallery_images WHERE ");
        StringBuilder ids = new StringBuilder();
        for (String part : tagIds.split(",")) {
            String id = part.trim();
            if (!id.matches("\\d+")) {
                continue;
            }
            if (ids.length() > 0) {
                images.append(" OR ");
                ids.append(",");
            }
            images.append("tags = '").append(id).append("' OR tags GLOB '").append(id).append(",*' OR tags GLOB '*,")
                    .append(id).append("' OR tags GLOB '*,").append(id).append(",*'");
            ids.append(id);
        }
        if (ids.length() == 0) {
            images.append("0");
        }
        ArrayList<String> queries = new ArrayList<>();
        queries.add(images.toString());
        queries.add("SELECT * FROM tags WHERE id IN (" + ids + ")");
        return queries;
    }

    public static void openInBrowser(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public static void openUrl(Context context, Uri uri) {
        openInBrowser(context, uri);
    }

    /** The file path behind a file or media URI; "" when it has none. */
    public static String getFilePathFromUri(Context context, Uri uri) {
        String path = null;
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
            } catch (Exception ignored) {
            }
        } else {
            path = uri.getPath();
        }
        return path == null ? "" : path;
    }

    private static int systemDimen(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimen(context, "navigation_bar_height");
    }

    public static int updateScreenInsets(Context context) {
        return getNavigationBarHeight(context);
    }

    public static int getActionBarHeight(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /** An anchored adaptive banner as wide as the container (the screen before layout). */
    public static AdSize getBannerAdSize(Activity activity, FrameLayout container) {
        float density = activity.getResources().getDisplayMetrics().density;
        float width = container.getWidth();
        if (width == 0) {
            width = activity.getResources().getDisplayMetrics().widthPixels;
        }
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width / density));
    }
}
