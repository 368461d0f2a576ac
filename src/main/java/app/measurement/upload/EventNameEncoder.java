package app.measurement.upload;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.ralvaza.wallpaper.utils.WallpaperUtils;

import java.time.LocalDateTime;
import java.time.ZoneId;

import support.ApiClient;

/**
 * Merged app helper class. Here: the app's server client under the names its callers use
 * (getClient / getRetrofit / getApiClient / getInstance, all the shared support.ApiClient).
 */
public class EventNameEncoder {

    // As built by MainActivity.initAdSdk: the consent request's parameters (UMP's
    // ConsentRequestParameters.Builder): debug settings, the app's consent id and the settings.
    public Object config;
    public String identifier;
    public Object settings;

    public static ApiClient getClient() {
        return ApiClient.getInstance();
    }

    public static ApiClient getRetrofit() {
        return ApiClient.getInstance();
    }

    public static ApiClient getApiClient() {
        return ApiClient.getInstance();
    }

    public static ApiClient getInstance() {
        return ApiClient.getInstance();
    }

    /**
     * Measurement leftover: the name at the same index in replacements as name has in prefixes,
     * or null when name is not listed. No names are listed in this app, so every name is kept.
     */
    public static final String[] PREFIXES = new String[0];
    public static final String[] REPLACEMENTS = new String[0];

    public static String encode(String name, String[] prefixes, String[] replacements) {
        for (int i = 0; i < Math.min(prefixes.length, replacements.length); i++) {
            if (prefixes[i].equals(name)) {
                return replacements[i];
            }
        }
        return null;
    }

    // Auto wallpaper changer helpers. The keys are AppConstants.key1556 / key1557 / key1558
    // (START_HOUR_KEY, START_MINUTE_KEY, SCHEDULED_CHANGE_TIME_KEY), written out so that this
    // class does not need AppConstants.
    private static final String SCHEDULED_CHANGE_TIME_KEY = String.valueOf(1556);
    private static final String START_MINUTE_KEY = String.valueOf(1557);
    private static final String START_HOUR_KEY = String.valueOf(1558);

    /** Writes the editor's changes at once. */
    /** GPUImage's OpenGlUtils.loadTexture: uploads the bitmap as a texture, returns its id. */
    public static int loadTexture(android.graphics.Bitmap bitmap, int usedTexId, boolean recycle) {
        return jp.co.cyberagent.android.gpuimage.util.OpenGlUtils.loadTexture(bitmap, usedTexId, recycle);
    }

    public static void commitEditor(SharedPreferences.Editor editor) {
        editor.commit();
    }

    /**
     * The daily change time: stores hour (key1558) and minute (key1557) and the next moment at that
     * time of day (key1556), today if it is still ahead, else tomorrow.
     */
    public static void putTime(SharedPreferences.Editor editor, int hour, int minute) {
        LocalDateTime now = LocalDateTime.now(ZoneId.systemDefault());
        LocalDateTime next = now.withHour(hour).withMinute(minute).withSecond(0).withNano(0);
        if (!next.isAfter(now)) {
            next = next.plusDays(1);
        }
        editor.putInt(START_HOUR_KEY, hour);
        editor.putInt(START_MINUTE_KEY, minute);
        editor.putString(SCHEDULED_CHANGE_TIME_KEY, next.toString());
        editor.apply();
    }

    public static void updateStartTime(SharedPreferences.Editor editor, int hour, int minute) {
        putTime(editor, hour, minute);
    }

    /** putTime with the minute first. */
    public static void storeTime(SharedPreferences.Editor editor, int minute, int hour) {
        putTime(editor, hour, minute);
    }

    /** Every permission the app needs to read the local images is granted. */
    public static boolean hasStoragePermission(Context context) {
        for (String permission : WallpaperUtils.getRequiredPermissions()) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAvailable(Context context) {
        return hasStoragePermission(context);
    }

    /** Shares a saved image file through the system chooser. */
    public static void openFile(Context context, java.io.File file) {
        android.net.Uri uri = androidx.core.content.FileProvider.getUriForFile(context,
                context.getPackageName() + ".fileprovider", file);
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
        intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startChooser(context, android.content.Intent.createChooser(intent, "Share"));
    }

    /** Offers a saved image file to the system's "set as" (ACTION_ATTACH_DATA). */
    public static void processFile(Context context, java.io.File file) {
        android.net.Uri uri = androidx.core.content.FileProvider.getUriForFile(context,
                context.getPackageName() + ".fileprovider", file);
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_ATTACH_DATA);
        intent.setDataAndType(uri, "image/jpeg");
        intent.putExtra("mimeType", "image/jpeg");
        intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startChooser(context, android.content.Intent.createChooser(intent, "Set as"));
    }

    /**
     * Blurs the bitmap in place with RenderScript's intrinsic blur (the blur transformation's fast
     * path); a RenderScript failure surfaces as RSRuntimeException.
     */
    public static android.graphics.Bitmap blur(Context context, android.graphics.Bitmap bitmap, int radius) {
        android.renderscript.RenderScript rs = null;
        android.renderscript.Allocation input = null;
        android.renderscript.Allocation output = null;
        android.renderscript.ScriptIntrinsicBlur script = null;
        try {
            rs = android.renderscript.RenderScript.create(context);
            rs.setMessageHandler(new android.renderscript.RenderScript.RSMessageHandler());
            input = android.renderscript.Allocation.createFromBitmap(rs, bitmap,
                    android.renderscript.Allocation.MipmapControl.MIPMAP_NONE,
                    android.renderscript.Allocation.USAGE_SCRIPT);
            output = android.renderscript.Allocation.createTyped(rs, input.getType());
            script = android.renderscript.ScriptIntrinsicBlur.create(rs, android.renderscript.Element.U8_4(rs));
            script.setInput(input);
            script.setRadius(radius);
            script.forEach(output);
            output.copyTo(bitmap);
        } finally {
            if (rs != null) rs.destroy();
            if (input != null) input.destroy();
            if (output != null) output.destroy();
            if (script != null) script.destroy();
        }
        return bitmap;
    }

    private static void startChooser(Context context, android.content.Intent chooser) {
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
