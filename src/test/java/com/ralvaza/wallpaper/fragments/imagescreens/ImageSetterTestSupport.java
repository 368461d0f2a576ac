package com.ralvaza.wallpaper.fragments.imagescreens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;


import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.GalleryModel;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import stubs.server.WallpaperServer;

import support.Wait;

/** Starts the app, opens the viewer on one image as a grid does, and runs a sheet action to its screen. */
final class ImageSetterTestSupport {
    private ImageSetterTestSupport() {
    }

    static void startServer() throws Exception {
        WallpaperServer.start();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, true);
        // Robolectric reports no free space unless told; the viewer needs 100 MB to download.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 100000, 100000, 100000);
    }

    /** Runs the main looper until the condition holds (see {@link Wait}), then 1 s more. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        assertEquals(true, Wait.until(condition));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Main pager -> viewer on image 1_1 -> the sheet's button -> FHD -> the screen it opens. */
    static MainActivity openFromViewer(int sheetButton, int screen) throws Exception {
        MainActivity activity = ImageViewerTest.openOnList(
                Collections.singletonList(new GalleryModel("1_1", "3,4", "00", "", "")), 0);
        activity.findViewById(sheetButton).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowDialog.getLatestDialog().findViewById(R.id.option_fhd_image).performClick();
        waitFor(() -> ImageViewerTest.destination(activity) == screen);
        return activity;
    }
}
