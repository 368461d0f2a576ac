/*
 * Checks that the setter screen applies an image to the wallpaper targets the user taps, reached
 * either from the viewer's set action or from another app's ACTION_ATTACH_DATA intent. Each test
 * starts the stub server, reaches the setter, taps one target button and reads the shadow
 * WallpaperManager's bitmap per flag; a flag left null shows that target was not set.
 */
package com.ralvaza.wallpaper.fragments.imagescreens;

import static com.ralvaza.wallpaper.fragments.imagescreens.ImageSetterTestSupport.*;
import static com.ralvaza.wallpaper.fragments.imagescreens.ImageViewerTest.destination;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWallpaperManager;

/** The setter screen sets the wallpaper for the chosen screens. */
@RunWith(RobolectricTestRunner.class)
public class ImageSetterFragmentTest {

    @Before
    public void setUp() throws Exception {
        startServer();
    }

    private static ShadowWallpaperManager wallpapers() {
        // Reads through the application context, so it needs no activity and can be called inside
        // wait conditions.
        return shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void bothFromTheViewerSetsHomeAndLockScreens() throws Exception {
        MainActivity activity = openFromViewer(R.id.img_set, R.id.imageSetterFragment);

        activity.findViewById(R.id.img_set_home_lock_screen).performClick();
        // Waits on the system flag only, then checks the lock flag directly, since one tap is
        // expected to set both.
        waitFor(() -> wallpapers().getBitmap(WallpaperManager.FLAG_SYSTEM) != null);

        assertNotNull(wallpapers().getBitmap(WallpaperManager.FLAG_LOCK));
    }

    /** Another app's "set as" (ACTION_ATTACH_DATA) starts the app at the setter screen. */
    private static MainActivity startWithSetAs(Uri uri) throws Exception {
        // The declared type is image/png, matching the bytes the content test registers for its
        // URI.
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA).setDataAndType(uri, "image/png");
        // setup() takes the activity through create, start and resume with this intent, so
        // reaching the setter depends only on how the intent is routed.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> destination(activity) == R.id.imageSetterFragment);
        return activity;
    }

    @Test
    public void lockFromAnotherAppsSetAsReadsItsContentUri() throws Exception {
        // A 40 by 60 solid bitmap is encoded as PNG at quality 100, so the width read back below
        // can be compared with 40.
        Bitmap picture = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xff3366cc);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        Uri uri = Uri.parse("content://com.example.gallery/images/7");
        // The shadow resolver serves these bytes for the URI; the supplier builds a new stream on
        // each open, so every read gets the whole image.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes.toByteArray()));
        MainActivity activity = startWithSetAs(uri);
        activity.findViewById(R.id.img_set_lock_screen).performClick();
        waitFor(() -> wallpapers().getBitmap(WallpaperManager.FLAG_LOCK) != null);

        // A width of 40 shows the wallpaper was decoded from the registered bytes.
        assertEquals(40, wallpapers().getBitmap(WallpaperManager.FLAG_LOCK).getWidth());
        // Only the lock target was tapped, so the home flag must stay unset.
        assertNull(wallpapers().getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void anUnreadableImageReportsTheErrorAndSetsNothing() throws Exception {
        // A file URI to a path that does not exist leaves the setter with nothing it can read.
        MainActivity activity = startWithSetAs(Uri.fromFile(new File("/nonexistent/gone.jpg")));

        activity.findViewById(R.id.img_set_home_screen).performClick();
        waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);

        assertEquals("Error Setting Wallpaper",
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // The error path must not have stored any bitmap for the home screen.
        assertNull(wallpapers().getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
