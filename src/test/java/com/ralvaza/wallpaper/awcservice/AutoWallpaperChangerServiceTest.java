package com.ralvaza.wallpaper.awcservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.provider.MediaStore;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import app.render.WallpaperEngine;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.LocalDateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.WallpaperServer;

import support.Wait;

/** The changer as live wallpaper: its engine draws the next picture on the surface it is given. */
@RunWith(RobolectricTestRunner.class)
public class AutoWallpaperChangerServiceTest {

    /** The host's part: a surface whose canvas draws into a bitmap the test can read. */
    static final class HostSurface implements SurfaceHolder {
        final Bitmap screen = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        final Surface surface = new Surface(new SurfaceTexture(0));
        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        @Override public Canvas lockCanvas() { return new Canvas(screen); }
        @Override public Canvas lockCanvas(Rect dirty) { return new Canvas(screen); }
        @Override public void unlockCanvasAndPost(Canvas canvas) { }
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, 1080, 1920); }
        @Override public Surface getSurface() { return surface; }
    }

    @Test
    public void theEngineDrawsAPictureFromTheAppFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(WallpaperUtils.getRequiredPermissions());
        Robolectric.setupContentProvider(AutoWallpaperChangerReceiverTest.MediaStoreStandIn.class, "media");
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7"),
                () -> new ByteArrayInputStream(png.toByteArray()));

        org.robolectric.android.controller.ServiceController<AutoWallpaperChangerService> controller =
                Robolectric.buildService(AutoWallpaperChangerService.class).create();
        HostSurface holder = new HostSurface();
        WallpaperEngine engine = shownOn(controller, holder);
        Wait.until(() -> holder.screen.getPixel(540, 960) == Color.BLUE);
        assertEquals(Color.BLUE, holder.screen.getPixel(540, 960));
        // The service's running flag is static: stop it as the system would, for the tests after.
        engine.onDestroy();
        controller.destroy();
    }

    @Test
    public void onlineModeKeepsTheShownImageUntilTheChangeIsDue() throws Exception {
        WallpaperServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(WallpaperUtils.getRequiredPermissions());
        SharedPreferences prefs = app.getSharedPreferences(app.getString(R.string.prefs), Context.MODE_PRIVATE);
        // Images from the server every 2 s, of one category it holds.
        prefs.edit().putBoolean("1564", true).putString("1566", "13").putInt("1555", 2).apply();

        org.robolectric.android.controller.ServiceController<AutoWallpaperChangerService> controller =
                Robolectric.buildService(AutoWallpaperChangerService.class).create();
        HostSurface holder = new HostSurface();
        WallpaperEngine engine = shownOn(controller, holder);
        // The first server image is shown: the change is recorded (1554), the next one is due (1553).
        Wait.until(() -> prefs.getString("1554", null) != null);
        String shownAt = prefs.getString("1554", null);
        String first = engine.currentPath;

        // The next image is downloaded well before the change is due: it waits, the first stays.
        Wait.until(() -> !first.equals(engine.currentPath) && !engine.loading);
        String next = engine.currentPath;
        assertTrue(AutoWallpaperChangerService.useTempFile);
        assertEquals(shownAt, prefs.getString("1554", null));

        // Past the interval the home screen shows again: the downloaded image is shown then.
        LocalDateTime due = LocalDateTime.parse(prefs.getString("1553", null));
        Wait.until(() -> LocalDateTime.now().isAfter(due));
        engine.onVisibilityChanged(true);
        Wait.until(() -> !shownAt.equals(prefs.getString("1554", null)));
        assertTrue(!shownAt.equals(prefs.getString("1554", null)) && !AutoWallpaperChangerService.useTempFile);
        assertEquals(next, engine.currentPath);
        engine.onSurfaceDestroyed(holder);
        engine.onDestroy();
        controller.destroy();
    }

    /** The service's engine as the system starts it as the wallpaper: its surface made and shown. */
    private static WallpaperEngine shownOn(org.robolectric.android.controller.ServiceController<AutoWallpaperChangerService> controller,
            HostSurface holder) throws Exception {
        WallpaperEngine engine = (WallpaperEngine) controller.get().onCreateEngine();
        attachAsWallpaper(engine);
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, 1, 1080, 1920);
        engine.onVisibilityChanged(true);
        return engine;
    }

    /** Engine.isPreview() reads the wrapper the system attaches; a bare one says "not a preview". */
    public static void attachAsWallpaper(WallpaperService.Engine engine) throws Exception {
        Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Object unsafe = field.get(null);
        Object wrapper = unsafe.getClass().getMethod("allocateInstance", Class.class)
                .invoke(unsafe, Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper"));
        ReflectionHelpers.setField(engine, "mIWallpaperEngine", wrapper);
    }
}
