/*
 * Rebuilds what the video pager leaves behind: an encrypted video in the videos folder, with its
 * id stored in preferences. It then runs the live wallpaper engine through creation, surface setup
 * and becoming visible. The test checks that the engine writes a decrypted copy into the cache
 * under the hashed id, and that it hands that file to the MediaPlayer and starts it looping. It
 * also checks that the copy is deleted once the engine is hidden. ShadowMediaPlayer only accepts
 * data sources registered with addMediaInfo, so the decrypted path is registered before the file
 * exists.
 */
package com.ralvaza.wallpaper.liveservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.net.Uri;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.awcservice.AutoWallpaperChangerServiceTest;
import com.ralvaza.wallpaper.utils.PrefKeys;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.wallpaper2.VideoWallpaperEngine;
import hashing.HashUtil;
import storage.StorageDirs;
import stubs.server.WallpaperServer;

/** The live wallpaper service plays the video the pager chose and downloaded. */
@RunWith(RobolectricTestRunner.class)
public class VideoLiveWallpaperServiceTest {

    @Test
    public void engineDecryptsAndPlaysTheChosenVideoAndClearsItsCopyWhenHidden() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What the pager's download leaves: the encrypted video in the videos folder, its id chosen.
        String id = "v23_1";
        // The file is named by the bare id; the parent folder is created first because Files.copy
        // does not create directories.
        File saved = new File(StorageDirs.videosDir(app), id);
        saved.getParentFile().mkdirs();
        // WallpaperServer.start() returns the server's base address, which is joined with "vid/"
        // and the id to fetch the encrypted bytes.
        try (InputStream in = new URL(WallpaperServer.start() + "vid/" + id).openStream()) {
            Files.copy(in, saved.toPath());
        }
        // commit() writes synchronously, so the id is stored before the engine is created.
        app.getSharedPreferences(app.getString(R.string.prefs), Context.MODE_PRIVATE).edit()
                .putString(PrefKeys.KEY_CURRENT_VIDEO, id).commit();

        // Host: GLES 2 is reported, the player knows the decrypted file, the engine is a wallpaper's.
        ConfigurationInfo gles2 = new ConfigurationInfo();
        // reqGlEsVersion keeps the major version in the upper 16 bits, so 0x20000 reports GLES
        // 2.0.
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        // The decrypted copy is named by HashUtil.hash of the id, not by the id; the player shadow
        // learns a 5000 ms duration with no preparation delay.
        File decrypted = new File(app.getCacheDir(), "live_wallpaper/playing/" + HashUtil.hash(id));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(decrypted)), new ShadowMediaPlayer.MediaInfo(5000, 0));
        VideoLiveWallpaperService service = Robolectric.setupService(VideoLiveWallpaperService.class);
        VideoWallpaperEngine engine = (VideoWallpaperEngine) service.onCreateEngine();
        // The engine is attached as a wallpaper before any lifecycle callback; the helper lives in
        // AutoWallpaperChangerServiceTest.
        AutoWallpaperChangerServiceTest.attachAsWallpaper(engine);

        // Callbacks are called in the order the system delivers them: create, surface created,
        // then visible.
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        engine.onVisibilityChanged(true);
        ShadowLooper.idleMainLooper();

        // ISO-8859-1 maps each byte to one char, so substring(4, 8) reads bytes 4 to 7, where an
        // MP4 file carries its first box type.
        String plain = new String(Files.readAllBytes(decrypted.toPath()), StandardCharsets.ISO_8859_1);
        assertEquals("ftyp", plain.substring(4, 8));
        // The served video ends with its id, so this checks the file was decrypted down to its
        // last bytes.
        assertTrue(plain.endsWith(id));
        ShadowMediaPlayer player = shadowOf(engine.player);
        assertEquals(DataSource.toDataSource(app, Uri.fromFile(decrypted)), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertTrue(engine.player.isLooping());

        // Hiding the engine must delete the decrypted copy at once, with no looper idle in
        // between.
        engine.onVisibilityChanged(false);
        assertFalse(decrypted.exists());
    }
}
