/*
 * Exercises the automatic wallpaper changer's alarm path under Robolectric. setUp starts the test
 * server, grants the permissions WallpaperUtils lists and opens the app's preferences. Each test
 * schedules the alarm and takes the broadcast Intent out of the shadow alarm's PendingIntent. It
 * then builds the named receiver by reflection, calls onReceive, and polls the shadow
 * WallpaperManager until a system wallpaper bitmap exists. The online test also checks the
 * recorded change time and a pending alarm; the local test feeds one red picture through
 * MediaStoreStandIn and checks its centre pixel.
 */
package com.ralvaza.wallpaper.awcservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import app.analytics.WallpaperHelper;
import preferences.PreferenceStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import stubs.server.WallpaperServer;

import support.Wait;

/** The changer's alarm path: the alarm's broadcast reaches the receiver, which sets the next wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class AutoWallpaperChangerReceiverTest {

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        WallpaperServer.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(WallpaperUtils.getRequiredPermissions());
        // The file name comes from the app's prefs string resource, so values written here land in
        // the file that resource names.
        prefs = app.getSharedPreferences(app.getString(R.string.prefs), Context.MODE_PRIVATE);
    }

    /** Turns the changer on as the settings screen does and returns the alarm's broadcast. */
    private Intent scheduledBroadcast() {
        WallpaperHelper.scheduleWallpaperChange(app, 3);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The broadcast is the Intent saved in the next alarm's PendingIntent. If no alarm was
        // scheduled, getNextScheduledAlarm returns null and this line throws.
        return shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
    }

    /** Delivers the broadcast to the receiver its component names, as the system does. */
    private static void deliver(Context context, Intent intent) throws Exception {
        // The receiver is built from the component's class name, so it needs a public no-argument
        // constructor.
        BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(intent.getComponent().getClassName())
                .getDeclaredConstructor().newInstance();
        // onReceive runs on the test thread with the application as context.
        receiver.onReceive(context, intent);
    }

    private Bitmap waitForWallpaper() throws InterruptedException {
        WallpaperManager manager = WallpaperManager.getInstance(app);
        // The download and the decoding run on real threads: give them real time too.
        Wait.until(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        return shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    @Test
    public void onlineModeSetsAnImageFromTheServerAndSchedulesTheNext() throws Exception {
        prefs.edit().putBoolean("1564", true).apply(); // auto download from the server
        // The categories chosen in the changer settings: one the stand-in server holds images of.
        new PreferenceStore(app, 1).preferences.edit().putString("1566", "13").apply();
        Intent broadcast = scheduledBroadcast();

        deliver(app, broadcast);
        Bitmap wallpaper = waitForWallpaper();

        assertNotNull(wallpaper);
        assertNotNull(prefs.getString("1554", null)); // the change time is recorded
        ShadowAlarmManager.ScheduledAlarm next =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertNotNull(next);
        // Shows only that some alarm is pending with a future trigger time.
        assertTrue(next.getTriggerAtMs() > System.currentTimeMillis());
    }

    /** The host's media store: one picture in the app's folder. */
    public static class MediaStoreStandIn extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One row: _id 7, a JPEG of 1080 by 1920.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "mime_type", "width", "height"});
            cursor.addRow(new Object[]{7, "image/jpeg", 1080, 1920});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * Writes are ignored: insert returns null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void localModeSetsAPictureFromTheAppFolder() throws Exception {
        // Registered under the authority media, so MediaStore image queries resolve to this
        // provider.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // A solid red picture, so any pixel of the set wallpaper shows whether this picture was
        // used.
        picture.eraseColor(Color.RED);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // PNG encoding is lossless, so the decoded wallpaper keeps the exact red that the
        // centre-pixel check compares.
        picture.compress(Bitmap.CompressFormat.PNG, 100, jpeg);
        // Each open of row 7's URI gets a fresh stream of those bytes; 7 matches the _id the
        // provider's cursor reports.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7"),
                () -> new ByteArrayInputStream(jpeg.toByteArray()));
        Intent broadcast = scheduledBroadcast();

        deliver(app, broadcast);
        Bitmap wallpaper = waitForWallpaper();

        assertNotNull(wallpaper);
        // For an unscaled 1080 by 1920 result the centre is (540, 960), and it must still be the
        // solid red drawn above.
        assertEquals(Color.RED, wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2));
    }
}
