/*
 * Unit checks for WallpaperUtils helpers under Robolectric. decodeCodes gives the same token for
 * the same codes and a different one when a code changes; a system property set under that token
 * replaces its result. Lists of GalleryModel and DownloadIDModel are written and read back through
 * the stored-list and preference helpers, including the empty case. The network helpers are driven
 * through the shadow ConnectivityManager's active network info.
 */
package com.ralvaza.wallpaper.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.test.core.app.ApplicationProvider;

import com.ralvaza.wallpaper.models.DownloadIDModel;
import com.ralvaza.wallpaper.models.GalleryModel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Hidden-string tokens, the lists handed between screens, and the network check. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperUtilsTest {

    @Test
    public void tokenIsStableAndDistinctAndASettingOverridesIt() {
        String token = WallpaperUtils.decodeCodes(new int[]{5, 7, 11});
        assertEquals(token, WallpaperUtils.decodeCodes(new int[]{5, 7, 11}));
        assertNotEquals(token, WallpaperUtils.decodeCodes(new int[]{5, 7, 12}));
        // The override is keyed by the token itself and cleared in finally, so a failing assert
        // cannot leak it into later tests in the same JVM.
        System.setProperty(token, "http://127.0.0.1:9/");
        try {
            assertEquals("http://127.0.0.1:9/", WallpaperUtils.decodeCodes(new int[]{5, 7, 11}));
        } finally {
            System.clearProperty(token);
        }
    }

    @Test
    public void storedListsReadBackAsWritten() {
        Application app = ApplicationProvider.getApplicationContext();
        // The second model has null fields, so the round trip must cope with them.
        List<GalleryModel> images = Arrays.asList(new GalleryModel("3_1", "4,9", "1", "ann", "x"),
                new GalleryModel("7_2", "", "0", null, null));
        // The same name and number must be passed to read the list back; two items save with true,
        // while an empty list saves with false and reads back as an empty list, not null.
        assertTrue(WallpaperUtils.saveListIfMinSize(app, images, "HomeGridFragment1", 1));
        List<GalleryModel> read = WallpaperUtils.loadStoredList(app, "HomeGridFragment1", 1);
        assertEquals(2, read.size());
        assertEquals("3_1", read.get(0).getId());
        assertEquals("4,9", read.get(0).getTg());
        assertEquals("7_2", read.get(1).getId());
        assertFalse(WallpaperUtils.saveListIfMinSize(app, Arrays.asList(), "empty", 0));
        assertTrue(WallpaperUtils.loadStoredList(app, "empty", 0).isEmpty());

        SharedPreferences prefs = app.getSharedPreferences("test", Context.MODE_PRIVATE);
        // saveList and readListPreference pair on the same preferences and key; the download id,
        // file name and version survive, checked field by field.
        WallpaperUtils.saveList(prefs, Arrays.asList(new DownloadIDModel(42L, "3_1", 1, 2)), "ids");
        List<DownloadIDModel> ids = WallpaperUtils.readListPreference(prefs, "ids");
        assertEquals(1, ids.size());
        assertEquals(42L, ids.get(0).getDownloadID());
        assertEquals("3_1", ids.get(0).getFileName());
        assertEquals(2, ids.get(0).getVersion());
    }

    @Test
    public void networkCheckFollowsConnectivity() {
        Application app = ApplicationProvider.getApplicationContext();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network counts as a connection and a disconnected one does not.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(WallpaperUtils.hasNetworkConnection(app));
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(WallpaperUtils.hasNetworkConnection(app));
        shadowOf(manager).setActiveNetworkInfo(null);
        // With no active network at all, isInternetAvailable also reports false.
        assertFalse(WallpaperUtils.isInternetAvailable(app));
    }
}
