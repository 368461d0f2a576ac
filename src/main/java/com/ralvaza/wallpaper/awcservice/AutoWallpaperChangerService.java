package com.ralvaza.wallpaper.awcservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.ralvaza.wallpaper.R;

import app.render.WallpaperEngine;

/**
 * The auto wallpaper changer as a live wallpaper: its engine (app.render.WallpaperEngine) picks,
 * prepares and draws the images; this service holds the state the engine, its tasks and the
 * settings screen share.
 */
public class AutoWallpaperChangerService extends WallpaperService {

    /** The service is alive (between onCreate and onDestroy). */
    public static boolean isRunning = false;
    public static boolean isChanging = false;
    /** Set by the settings screen; the engine redraws with the new settings when it is next shown. */
    public static boolean settingsChanged = false;
    /** The image to show is the downloaded temp file (read as a plain file, no EXIF). */
    public static boolean useDirectPath = false;
    /** A downloaded temp file is waiting to be shown. */
    public static boolean useTempFile = false;
    public static boolean filtersApplied = false;
    public static boolean surfaceActive = false;
    public static boolean screenActive = true;
    public static boolean needsRefresh = false;

    public SharedPreferences preferences;
    public SharedPreferences prefs;

    public Handler drawHandler;
    public Handler loadHandler;
    public Handler uiHandler;
    public Handler retryHandler;
    public Handler downloadHandler;
    public Handler fadeHandler;
    public Handler handler;
    public Handler secondHandler;
    public Handler thirdHandler;

    public Runnable drawRunnable;
    public Runnable loadRunnable;
    public Runnable resizeRunnable;
    public Runnable reloadRunnable;
    public Runnable retryRunnable;
    public Runnable downloadRunnable;
    public Runnable fadeRunnable;
    public Runnable changeRunnable;
    public Runnable secondRunnable;
    public Runnable thirdRunnable;

    public Bitmap originalBitmap;
    public Bitmap rotatedBitmap;
    public Bitmap sampledBitmap;
    public Bitmap decodedBitmap;
    public Bitmap scaledBitmap;
    public Bitmap currentBitmap;

    public String currentImagePath;
    public boolean redrawPending = false;
    public boolean drawScheduled = false;
    public boolean fading = false;
    public int fadeAlpha = 0;
    public Paint fadePaint = new Paint();

    /** The screen's sides from the display (shorter / longer). */
    public int shortSide;
    public int longSide;
    /** The surface the engine draws on. */
    public int surfaceWidth;
    public int surfaceHeight;

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        preferences = getSharedPreferences(getString(R.string.prefs), Context.MODE_PRIVATE);
        prefs = preferences;
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public Engine onCreateEngine() {
        if (preferences == null) {
            preferences = getSharedPreferences(getString(R.string.prefs), Context.MODE_PRIVATE);
            prefs = preferences;
        }
        WallpaperEngine engine = new WallpaperEngine(this);
        Looper main = Looper.getMainLooper();
        drawHandler = new Handler(main);
        downloadHandler = new Handler(main);
        fadeHandler = new Handler(main);
        handler = new Handler(main);
        secondHandler = new Handler(main);
        thirdHandler = new Handler(main);
        // The engine made one WallpaperTask per kind: 0 picks and loads the next image, 1 redraws
        // the current one, 2 is one fade step, 3 fetches. The other names post the same tasks on
        // their own handlers.
        loadRunnable = drawRunnable;
        changeRunnable = drawRunnable;
        secondRunnable = resizeRunnable;
        fadeRunnable = reloadRunnable;
        downloadRunnable = retryRunnable;
        thirdRunnable = new SettingsCheck(this);
        return engine;
    }

    /** Redraws the current image once the settings screen changed an option. */
    static final class SettingsCheck implements Runnable {
        final AutoWallpaperChangerService service;

        SettingsCheck(AutoWallpaperChangerService service) {
            this.service = service;
        }

        @Override
        public void run() {
            if (settingsChanged) {
                settingsChanged = false;
                service.uiHandler.removeCallbacksAndMessages(null);
                service.uiHandler.post(service.resizeRunnable);
            }
        }
    }

    /** Largest power-of-two subsampling that keeps both decoded sides at or above the target. */
    public static int computeSampleSize(BitmapFactory.Options options, int targetWidth, int targetHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int sampleSize = 1;
        if (height > targetHeight || width > targetWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / sampleSize >= targetHeight && halfWidth / sampleSize >= targetWidth) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }

    public static int getTargetWidth(AutoWallpaperChangerService service) {
        return service.surfaceWidth > 0 ? service.surfaceWidth : service.shortSide;
    }

    public static int getTargetHeight(AutoWallpaperChangerService service) {
        return service.surfaceHeight > 0 ? service.surfaceHeight : service.longSide;
    }

    public static void setTargetWidth(AutoWallpaperChangerService service, int width) {
        service.surfaceWidth = width;
    }

    public static void setTargetHeight(AutoWallpaperChangerService service, int height) {
        service.surfaceHeight = height;
    }

    public static int getScreenWidth(AutoWallpaperChangerService service) {
        return service.shortSide;
    }

    public static int getScreenHeight(AutoWallpaperChangerService service) {
        return service.longSide;
    }

    public static String getImagePath(AutoWallpaperChangerService service) {
        return service.currentImagePath;
    }

    public static void clearImagePath(AutoWallpaperChangerService service) {
        service.currentImagePath = null;
    }

    /** After a vanished file: the next load starts from the image list, not from a temp file. */
    public static void resetImageState(AutoWallpaperChangerService service) {
        useTempFile = false;
        useDirectPath = false;
    }

    public static SharedPreferences getPreferences(AutoWallpaperChangerService service) {
        return service.preferences;
    }

    public static Handler getRetryHandler(AutoWallpaperChangerService service) {
        return service.retryHandler;
    }

    public static Handler getSecondaryHandler(AutoWallpaperChangerService service) {
        return service.downloadHandler;
    }

    public static Handler getMainHandler(AutoWallpaperChangerService service) {
        return service.loadHandler;
    }

    public static Runnable getLoadRunnable(AutoWallpaperChangerService service) {
        return service.loadRunnable;
    }

    public static Bitmap getCurrentBitmap(AutoWallpaperChangerService service) {
        return service.currentBitmap;
    }

    public static void setCurrentBitmap(AutoWallpaperChangerService service, Bitmap bitmap) {
        service.currentBitmap = bitmap;
    }

    public static Bitmap getOriginalBitmap(AutoWallpaperChangerService service) {
        return service.originalBitmap;
    }

    public static void setOriginalBitmap(AutoWallpaperChangerService service, Bitmap bitmap) {
        service.originalBitmap = bitmap;
    }

    public static Bitmap getDecodedBitmap(AutoWallpaperChangerService service) {
        return service.decodedBitmap;
    }

    public static void setDecodedBitmap(AutoWallpaperChangerService service, Bitmap bitmap) {
        service.decodedBitmap = bitmap;
    }

    public static Bitmap getSampledBitmap(AutoWallpaperChangerService service) {
        return service.sampledBitmap;
    }

    public static void setSampledBitmap(AutoWallpaperChangerService service, Bitmap bitmap) {
        service.sampledBitmap = bitmap;
    }

    public static Bitmap getScaledBitmap(AutoWallpaperChangerService service) {
        return service.scaledBitmap;
    }

    public static void setScaledBitmap(AutoWallpaperChangerService service, Bitmap bitmap) {
        service.scaledBitmap = bitmap;
    }
}
