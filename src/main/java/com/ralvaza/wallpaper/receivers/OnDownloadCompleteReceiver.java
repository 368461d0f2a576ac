/*
 * Handles DownloadManager completion broadcasts by matching the finished download ID against
 * DownloadIDModel entries stored in SharedPreferences. For a successful download marked with
 * action 1, it loads the image with Glide at a size derived from the saved screen ratio and hands
 * it to a BitmapCacheTarget. The static helpers save the receiver's bitmap field to MediaStore or
 * to a file, or post a notification using its prefs field. So bitmap must hold the image before
 * either save helper runs, and prefs is only set after onReceive. A matched entry with action 0 or
 * 1 is removed from the stored list; other actions leave it in place.
 */
package com.ralvaza.wallpaper.receivers;

import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.models.DownloadIDModel;
import com.ralvaza.wallpaper.utils.AppConstants;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import e0.t_2;

import helpers.ChannelHelper;

import i3.b_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Objects;

import k3.o_2;

import app.background.i_2;

import app.ads.BitmapCacheTarget;

import x8.c_2;

public class OnDownloadCompleteReceiver extends BroadcastReceiver {

    public final String tag = "OnDownloadCompleteReceiver";
    /**
     * Both flags are fixed at false. Notifications therefore get the ENG_NO_SOUND channel on
     * Android O and later, and no sound or vibration before O.
     */
    public final Boolean soundEnabled = false;
    public final Boolean vibrateEnabled = false;
    /**
     * Defaults used until onReceive reads the stored screen size. Only their ratio matters, and it
     * sets the decode height in loadBitmap.
     */
    public float screenWidth = 1080f;
    public float screenHeight = 1920f;
    public SharedPreferences prefs;
    /**
     * Read by both save helpers: saveBitmapToGallery throws when it is null, and saveBitmapToFile
     * fails on it.
     */
    public Bitmap bitmap = null;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {

            // Yields -1 when the extra is absent, so a stored ID is matched only if it equals the
            // value actually broadcast.
            long downloadID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            // Kept in a field so showDownloadNotification can increment its counter later. Until a
            // broadcast arrives, the field is null and the counter is skipped.
            prefs = context.getSharedPreferences(context.getString(R.string.prefs),
                    Context.MODE_PRIVATE);
            screenWidth = prefs.getFloat(AppConstants.key1584, 1080f);
            screenHeight = prefs.getFloat(AppConstants.key1585, 1920f);

            List<DownloadIDModel> downloadIDS = WallpaperUtils.readListPreference(prefs,
                    AppConstants.key149800);
            if (downloadIDS != null && downloadIDS.size() > 0) {
                i_2 obj = null;
                // Searches from the end, so if the same ID is stored twice the later entry is the
                // one handled. The wrapper keeps the list index, read back as obj.b, and the
                // model, read back as obj.c.
                int s = downloadIDS.size() - 1;
                for (int i = s; i >= 0; i--) {
                    DownloadIDModel downloadIDModel = downloadIDS.get(i);
                    if (downloadIDModel.getDownloadID() == downloadID) {
                        obj = new i_2(i, 17, downloadIDModel);
                        break;
                    }
                }
                if (obj != null) {
                    DownloadIDModel downloadIDModel = (DownloadIDModel) obj.c;
                    if (downloadIDModel.getOnDownloadCompleteAction() == 1) {
                        DownloadManager downloadManager =
                                (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                        Cursor cursor = downloadManager.query(
                                new DownloadManager.Query().setFilterById(downloadID));
                        if (cursor.getCount() > 0) {
                            cursor.getCount();
                            if (cursor.moveToFirst()) {
                                do {
                                    // Only rows with a successful status are loaded. Any other
                                    // status is read and ignored, yet the entry is still removed
                                    // below, so this receiver does not retry it.
                                    if (cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                                        String imageUri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                                        try {
                                            // A model version of 1 selects the 2160-pixel-wide
                                            // decode, and any other version selects 1080. Any
                                            // failure is passed to c_2 instead of stopping the
                                            // loop.
                                            loadBitmap(context, imageUri, downloadIDModel.getVersion() == 1);
                                        } catch (Exception e) {
                                            c_2.a().b(e);
                                        }
                                    } else {
                                        cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                                    }
                                } while (cursor.moveToNext());
                            }
                        }
                        cursor.close();
                        // Writes the shortened list back under the same key, so the change
                        // persists past this broadcast.
                        downloadIDS.remove(obj.b);
                        WallpaperUtils.saveList(prefs, downloadIDS, AppConstants.key149800);
                    } else if (downloadIDModel.getOnDownloadCompleteAction() == 0) {
                        downloadIDS.remove(obj.b);
                        WallpaperUtils.saveList(prefs, downloadIDS, AppConstants.key149800);
                    }
                }
            }
        }
    }

    /**
     * Each call first adds one to the counter stored under key4012, for example 0 to 1, when prefs
     * is set. It then posts a notification that opens the image in a viewer.
     */
    public static void showDownloadNotification(OnDownloadCompleteReceiver receiver, Context context, File imageFile) {
		if(receiver.prefs!=null) {
			SharedPreferences.Editor editor = receiver.prefs.edit();
			editor.putInt(AppConstants.key4012,receiver.prefs.getInt(AppConstants.key4012,0) + 1).apply();
		}
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String fileName = imageFile.getAbsolutePath();
        // On Marshmallow and later, a notification is posted only when the file path contains the
        // package name. Other paths return after the counter update.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || fileName.contains(
                context.getPackageName())) {
            Uri imageUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Builds a content URI from the authority made of the package name plus
                // ".fileprovider", so a FileProvider with that authority must cover the file's
                // directory.
                imageUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName()
                        + ".fileprovider", imageFile);
            } else {
                imageUri = Uri.fromFile(imageFile);
            }
            Intent resultIntent = new Intent();
            resultIntent.setAction(Intent.ACTION_VIEW);
            // Lets the app that handles the view intent read the content URI it receives.
            resultIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                resultIntent.setDataAndType(imageUri, context.getContentResolver().getType(imageUri));
            } else {
                resultIntent.setDataAndType(imageUri, "image/jpg");
            }
            imageUri.toString();
            // The intent can fire only once. FLAG_IMMUTABLE is added only from Marshmallow on, the
            // level where that flag exists.
            int fl = PendingIntent.FLAG_ONE_SHOT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fl = fl | PendingIntent.FLAG_IMMUTABLE;
            }
            PendingIntent resultPendingIntent = PendingIntent.getActivity(context,
                    58795, resultIntent, fl);
            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            t_2 mBuilder;
            mBuilder = new t_2(context, "DOWNLOADCOMPLETE");
            // The string passed here is the file name with its directory and every ".jpg" removed:
            // ".../Pictures/sunset.jpg" gives "sunset".
            mBuilder.e = t_2.b(fileName.substring(fileName.lastIndexOf('/') + 1).replace(".jpg", ""));
            mBuilder.s.icon = R.drawable.w_logo;
            mBuilder.g = resultPendingIntent;
            mBuilder.f = t_2.b("Download Completed");
            mBuilder.c(true);
            mBuilder.k = true;

            if (receiver.soundEnabled && (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)) {
                mBuilder.s.sound = sound;
                mBuilder.s.audioStreamType = -1;
                mBuilder.s.audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();
            }
            if (receiver.vibrateEnabled && (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)) {
                mBuilder.s.vibrate = new long[] { 0, 300, 200, 300 };
            }
            String CHANNEL_ID;
            // From Android O on, sound comes from the channel rather than the per-notification
            // fields set above, so the channel is chosen and created here and its ID attached.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if(!receiver.soundEnabled) {
                    CHANNEL_ID = "ENG_NO_SOUND";
                    NotificationChannel notificationChannel =
                            ChannelHelper.createChannel(CHANNEL_ID,
                                    NotificationManager.IMPORTANCE_LOW);
                    manager.createNotificationChannel(notificationChannel);
                }else {
                    CHANNEL_ID = "ENG_SOUND";
                    NotificationChannel notificationChannel =
                            ChannelHelper.createChannel(CHANNEL_ID,
                                    NotificationManager.IMPORTANCE_DEFAULT);
                    manager.createNotificationChannel(notificationChannel);
                }
                mBuilder.q = CHANNEL_ID;
            }
            if (manager != null) {
                // The tag is the file name with its extension and the ID is fixed. A second
                // download with the same name replaces the earlier notification, while different
                // names each get their own.
                manager.notify(fileName.substring(fileName.lastIndexOf('/') + 1),
                        58795, mBuilder.a());
            }
        }
    }
    public final void loadBitmap(final Context context, final String imageUri, boolean isUhdEnabled) {
        try {
            File imageFile = new File(imageUri.substring(imageUri.indexOf(":") + 2));
            int targetHeight2;
            int targetWidth2 = isUhdEnabled ? 2160 : 1080;
            // Keeps the screen's aspect ratio at the chosen width. With the 1080×1920 defaults,
            // the result is 1920 at width 1080, or 3840 at width 2160.
            targetHeight2 = (int) ((screenHeight / screenWidth) * targetWidth2);
            // Skips the memory cache and center-crops to exactly the computed size. It prefers
            // ARGB_8888 and forbids hardware bitmaps, so the result is an ordinary software bitmap
            // for JPEG compression.
            RequestBuilder<Bitmap> saveImageRequestBuilder = Glide.with(context).
                    asBitmap().load(imageFile).centerCrop().priority(Priority.IMMEDIATE).
                    diskCacheStrategy(o_2.a).skipMemoryCache(true).
                    override(targetWidth2, targetHeight2).
                    format(b_2.PREFER_ARGB_8888).
                    disallowHardwareConfig();
            // The target gets this receiver, the file, the original URI, the context and the value
            // 1. Any exception while building the request is silently dropped by the catch below.
            saveImageRequestBuilder.into(new BitmapCacheTarget(this, imageFile, imageUri, context, 1));
        } catch (Exception e) {}
    }

    public static void saveBitmapToGallery(OnDownloadCompleteReceiver receiver, Context context, String imageFileName) {
        try {
            ContentResolver resolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
            // Places the image under Pictures/<app_folder> through the RELATIVE_PATH column, which
            // MediaStore accepts from Android 10 on.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES
                    + "/" + context.getString(R.string.app_folder));
            // The MediaStore row is inserted before any bytes are written. The finally blocks
            // delete it again whenever writing did not finish, so no empty entry is left behind.
            Uri imageUri = resolver.insert(MediaStore.Images.Media.getContentUri("external"), contentValues);
            Objects.requireNonNull(imageUri);

            OutputStream os = resolver.openOutputStream(imageUri);
            boolean saved = false;
            try {
                Bitmap selected = receiver.bitmap;
                if (selected != null) {
                    selected.compress(Bitmap.CompressFormat.JPEG, 100, os);
                } else {
                    // A missing bitmap throws here, before saved is set, so the inserted row is
                    // deleted and the caller receives the exception.
                    throw new Exception();
                }
                Objects.requireNonNull(os);
                saved = true;
            } finally {
                try {
                    if (os != null) {
                        os.close();
                    }
                } finally {
                    if (!saved) {
                        resolver.delete(imageUri, null, null);
                    }
                }
            }
        } catch (Exception e) {
            // Rethrows the original exception unwrapped, whether it is an IOException or a runtime
            // failure.
            throw sneakyThrow(e);
        }
    }

    public static void saveBitmapToFile(OnDownloadCompleteReceiver receiver, Context context, String imageFileName) {
        try {
            File direct;
            if(Environment.getExternalStorageDirectory() != null){
                // Builds the folder as Pictures/<app_folder> under external storage, or under the
                // data directory when external storage returns null.
                direct = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                        Environment.DIRECTORY_PICTURES
                        + File.separator + context.getResources().getString(R.string.app_folder)
                        + File.separator);
            }
            else{
                direct = new File(Environment.getDataDirectory().getAbsolutePath() + File.separator +
                        Environment.DIRECTORY_PICTURES
                        + File.separator + context.getResources().getString(R.string.app_folder)
                        + File.separator);
            }

            // The mkdirs result is ignored. If the folder cannot be made, the FileOutputStream
            // below throws and the exception reaches the caller.
            direct.mkdirs();
            File outputFile = new File(direct, imageFileName);
            // Removes an existing file with the same name first, so the new JPEG replaces it
            // rather than failing.
            if (outputFile.exists() || outputFile.isDirectory()) {
                outputFile.delete();
            }
            FileOutputStream outputStream = new FileOutputStream(outputFile);
            boolean written = false;
            try {
                // A null bitmap makes this throw before written is set, so the partial file is
                // deleted and the exception rethrown.
                receiver.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                written = true;
            } finally {
                try {
                    outputStream.close();
                } finally {
                    if (!written) {
                        outputFile.delete();
                    }
                }
            }
            Uri uri = Uri.fromFile(outputFile);
            Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    uri);
            scanFileIntent.setData(uri);
            // Asks the media scanner to index the new file so gallery apps list it.
            context.sendBroadcast(scanFileIntent);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable propagates unchanged. The method
        // never returns, and its RuntimeException return type only lets callers write "throw
        // sneakyThrow(e)".
        throw (T) thrown;
    }
}
