/*
 * Runs one step of an auto wallpaper changer, chosen by the mode. Mode 0 decodes and draws the
 * next image, or draws a hint text when no image can be shown. Mode 1 redraws the current image,
 * mode 2 advances a fade-in by one step, and any other mode fetches the next wallpaper path from
 * the local gallery database or the server. The steps share state on the engine (surface holder,
 * canvas, bitmap, forceDecode, paused, loading), on the service (preferences, current image path,
 * fade alpha, handlers) and in static WallpaperRotator and useTempFile fields. Each step keeps the
 * cycle going by reposting the service's load, download, fade or retry runnable with a delay.
 */
package app.render;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import api.ApiService;

import app.measurement.upload.EventNameEncoder;
import app.wallpaper.WallpaperRotator;

import com.ralvaza.wallpaper.awcservice.AutoWallpaperChangerService;
import com.ralvaza.wallpaper.fragments.settingsscreens.AWCSettingsFragment;
import com.ralvaza.wallpaper.models.CategoriesModel;
import com.ralvaza.wallpaper.persistence.room.RoomDatabase;
import com.ralvaza.wallpaper.utils.AppConstants;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import cydenia.GalleryDao;

import network.Cancellable;

import prefs.PreferenceStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * One step of the auto wallpaper changer; the mode picks which step runs.
 */
public final class WallpaperTask implements Runnable {
   /**
    * Selects the step that run performs: 0 changes the wallpaper, 1 redraws, 2 fades, and any
    * other value fetches. It is fixed at construction, so each task object always repeats the same
    * step when reposted.
    */
   public final int mode;
   public final WallpaperEngine renderer;

   public WallpaperTask(WallpaperEngine renderer, int mode) {
      this.mode = mode;
      this.renderer = renderer;
   }

   /**
    * Decides whether an image can be loaded. If not, it draws help text, resets the current
    * wallpaper preferences and schedules a load in 15 s and a download in 2.5 s. Otherwise it
    * chooses between the downloaded temp file and the local image list, decodes and draws the
    * image, and advances the rotation. A failed decode increments WallpaperRotator.status and
    * reposts the load with a growing delay.
    */
   private void changeWallpaper() {
      WallpaperEngine engine = this.renderer;
      File imagesDir = engine.imagesDir;
      AutoWallpaperChangerService service = engine.service;
      SharedPreferences preferences = service.preferences;
      String autoDownloadKey = AppConstants.KEY_AUTO_DOWNLOAD;
      Boolean autoDownloadDefault = AppConstants.DEFAULT_AUTO_DOWNLOAD;
      boolean autoDownload = preferences.getBoolean(autoDownloadKey, autoDownloadDefault);
      // This default is kept only after 40 or more failed attempts, because every lower attempt
      // count and the auto-download-only case assign their own delay below.
      int delay = 1500;
      // Leaving this block loads an image; falling through draws a hint message instead.
      showMessage: {
         // With auto download and auto-download-only both on, an image is loaded only while a
         // downloaded temp file is pending. Otherwise loading needs refreshImages to return true
         // or a pending temp file. With auto download off, refreshImages is called a second time
         // and must return true again.
         if (autoDownload && service.preferences.getBoolean(AppConstants.KEY_AUTO_DOWNLOAD_ONLY,
                 AppConstants.DEFAULT_AUTO_DOWNLOAD_ONLY)) {
            if (AutoWallpaperChangerService.useTempFile) {
               break showMessage;
            }
         } else if (WallpaperRotator.refreshImages(service, service.preferences) || AutoWallpaperChangerService.useTempFile) {
            if (service.preferences.getBoolean(autoDownloadKey, autoDownloadDefault)) {
               break showMessage;
            }

            // Clearing paused here lets the hint below be drawn if the second refresh fails,
            // because that drawing is skipped while paused is set.
            engine.paused = false;
            if (WallpaperRotator.refreshImages(service, service.preferences)) {
               break showMessage;
            }
         }

         // Holds the canvas while it is locked, so the catch block can unlock it. It is reset to
         // null right after the normal unlock so the surface is never unlocked twice.
         Canvas lockedCanvas = null;
         try {
            SurfaceHolder holder = engine.surfaceHolder;
            // A surface that is no longer valid is replaced by asking the engine for its holder
            // again before any lock is tried.
            if (holder != null && !holder.getSurface().isValid()) {
               engine.surfaceHolder = engine.getSurfaceHolder();
            }

            SurfaceHolder currentHolder = engine.surfaceHolder;
            // When the surface is unusable or the engine is paused, the drawing and the preference
            // reset are both skipped, and only the download is rescheduled.
            if (currentHolder != null && currentHolder.getSurface().isValid() && !engine.paused) {
               Canvas canvas = engine.surfaceHolder.lockCanvas();
               engine.canvas = canvas;
               lockedCanvas = canvas;
               if (canvas != null) {
                  canvas.save();
                  Paint paint = new Paint();
                  // Near-white text at alpha 200 of 255, centred horizontally on each x coordinate
                  // passed to drawText.
                  paint.setARGB(200, 254, 254, 254);
                  paint.setTextAlign(Paint.Align.CENTER);
                  WindowManager windowManager = (WindowManager) service.getApplication().getSystemService("window");
                  // The larger of the real width and height is used, so rotating the device does
                  // not change it. For example, a 1080x2340 display gives 2340 and text size 28,
                  // while 720x1280 gives 1280 and size 22. Without a WindowManager, the system
                  // display height is used.
                  int screenSize;
                  if (windowManager != null) {
                     Display display = windowManager.getDefaultDisplay();
                     Point point = new Point();
                     display.getRealSize(point);
                     screenSize = point.y;
                     int width = point.x;
                     if (screenSize <= width) {
                        screenSize = width;
                     }
                  } else {
                     screenSize = Resources.getSystem().getDisplayMetrics().heightPixels;
                  }

                  if (screenSize <= 1500) {
                     paint.setTextSize(22.0F);
                  } else {
                     paint.setTextSize(28.0F);
                  }

                  paint.setUnderlineText(false);
                  // Clears the surface to fully transparent before any text is drawn, so no
                  // earlier frame shows through.
                  engine.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                  boolean hasPermission = EventNameEncoder.hasStoragePermission(service);
                  // Vertical position of the permission lines, relative to the canvas centre. It
                  // stays at -50, or becomes 0 after the three-line preview message has taken
                  // -150, -100 and -50.
                  int offset = -50;
                  if (!hasPermission) {
                     if (service.preferences.getBoolean(autoDownloadKey, autoDownloadDefault)) {
                        if (engine.isPreview()) {
                           engine.canvas.drawText("Cannot Auto Download Wallpaper in Preview Mode.", engine.canvas.getWidth() / 2.0F,
                                   engine.canvas.getHeight() / 2.0F - 150, paint);
                           engine.canvas.drawText("Click 'Set Wallpaper' button", engine.canvas.getWidth() / 2.0F,
                                   engine.canvas.getHeight() / 2.0F - 100, paint);
                           engine.canvas.drawText("to Start the 'Auto Wallpaper Changer'.", engine.canvas.getWidth() / 2.0F,
                                   engine.canvas.getHeight() / 2.0F - 50, paint);
                           offset = 0;
                        } else {
                           engine.canvas.drawText("Auto Download Wallpaper is ON, Wallpaper will", engine.canvas.getWidth() / 2.0F,
                                   engine.canvas.getHeight() / 2.0F - 150, paint);
                           engine.canvas.drawText("be downloaded and shown as soon as possible.", engine.canvas.getWidth() / 2.0F,
                                   engine.canvas.getHeight() / 2.0F - 100, paint);
                        }
                     } else {
                        engine.canvas.drawText("Auto Download Wallpaper is OFF, Turn On", engine.canvas.getWidth() / 2.0F,
                                engine.canvas.getHeight() / 2.0F - 150, paint);
                        engine.canvas.drawText("to View Wallpaper without Manually Downloading.", engine.canvas.getWidth() / 2.0F,
                                engine.canvas.getHeight() / 2.0F - 100, paint);
                     }

                     // The permission lines are drawn unless auto download and auto-download-only
                     // are both on. With offset -50 they land at -50, 0 and +50 from the centre.
                     if (!service.preferences.getBoolean(autoDownloadKey, autoDownloadDefault)
                             || !service.preferences.getBoolean(AppConstants.KEY_AUTO_DOWNLOAD_ONLY,
                             AppConstants.DEFAULT_AUTO_DOWNLOAD_ONLY)) {
                        engine.canvas.drawText("Storage Permission Required!", engine.canvas.getWidth() / 2.0F,
                                engine.canvas.getHeight() / 2.0F + offset, paint);
                        engine.canvas.drawText("&", engine.canvas.getWidth() / 2.0F,
                                engine.canvas.getHeight() / 2.0F + (offset + 50), paint);
                        offset += 100;
                        engine.canvas.drawText("Grant the Permission.", engine.canvas.getWidth() / 2.0F,
                                engine.canvas.getHeight() / 2.0F + offset, paint);
                     }
                  } else {
                     // Running y offset from the canvas centre, with a 50 px step between lines.
                     // In preview it starts at -50 below the two preview lines, otherwise at -150.
                     // Example, not preview and auto download off: the OFF lines go at -150 and
                     // -100, line becomes -50, the six storage lines take -50 to 200, line becomes
                     // 250, and the last two lines go at 250 and 300.
                     int line;
                     if (engine.isPreview()) {
                        engine.canvas.drawText("Click 'Set Wallpaper' button", engine.canvas.getWidth() / 2.0F,
                                engine.canvas.getHeight() / 2.0F - 150, paint);
                        engine.canvas.drawText("to Start the 'Auto Wallpaper Changer'.", engine.canvas.getWidth() / 2.0F,
                                engine.canvas.getHeight() / 2.0F - 100, paint);
                        line = -50;
                     } else {
                        line = -150;
                     }

                     if (service.preferences.getBoolean(autoDownloadKey, autoDownloadDefault)) {
                        if (engine.isPreview()) {
                           engine.canvas.drawText("Cannot Auto Download Wallpaper in Preview Mode.", engine.canvas.getWidth() / 2.0F,
                                   engine.canvas.getHeight() / 2.0F + line, paint);
                           engine.canvas.drawText("Set on Home Screen to begin the Auto Download.", engine.canvas.getWidth() / 2.0F,
                                   engine.canvas.getHeight() / 2.0F + (line + 50), paint);
                        } else {
                           engine.canvas.drawText("Auto Download Wallpaper is ON, Wallpaper will be",
                                   engine.canvas.getWidth() / 2.0F, engine.canvas.getHeight() / 2.0F + line, paint);
                           engine.canvas.drawText("downloaded & shown as soon as possible. Please wait.",
                                   engine.canvas.getWidth() / 2.0F, engine.canvas.getHeight() / 2.0F + (line + 50), paint);
                        }
                     } else {
                        engine.canvas.drawText("Auto Download Wallpaper is OFF, Turn it On", engine.canvas.getWidth() / 2.0F,
                                engine.canvas.getHeight() / 2.0F + line, paint);
                        engine.canvas.drawText("in settings to download wallpapers automatically.", engine.canvas.getWidth() / 2.0F,
                                engine.canvas.getHeight() / 2.0F + (line + 50), paint);
                     }

                     line += 100;
                     if (!service.preferences.getBoolean(AppConstants.KEY_AUTO_DOWNLOAD_ONLY,
                             AppConstants.DEFAULT_AUTO_DOWNLOAD_ONLY) || !service.preferences.getBoolean(autoDownloadKey, autoDownloadDefault)) {
                        engine.canvas.drawText("Images unavailable in", engine.canvas.getWidth() / 2.0F,
                                engine.canvas.getHeight() / 2.0F + line, paint);
                        engine.canvas.drawText("Internal Storage", engine.canvas.getWidth() / 2.0F,
                                engine.canvas.getHeight() / 2.0F + (line + 50), paint);
                        engine.canvas.drawText("Start Downloading Wallpapers from the app", engine.canvas.getWidth() / 2.0F,
                                engine.canvas.getHeight() / 2.0F + (line + 100), paint);
                        engine.canvas.drawText("Or enable 'Auto Download' in", engine.canvas.getWidth() / 2.0F,
                                engine.canvas.getHeight() / 2.0F + (line + 150), paint);
                        engine.canvas.drawText("Auto Wallpaper Changer Settings,", engine.canvas.getWidth() / 2.0F,
                                engine.canvas.getHeight() / 2.0F + (line + 200), paint);
                        engine.canvas.drawText("We'll show them automatically.", engine.canvas.getWidth() / 2.0F,
                                engine.canvas.getHeight() / 2.0F + (line + 250), paint);
                        line += 300;
                     }

                     if (service.preferences.getBoolean(autoDownloadKey, autoDownloadDefault)) {
                        // The internet warning appears only with auto download on and no
                        // connection, and it is the only underlined text, since underline starts
                        // off at the top.
                        if (!WallpaperUtils.isInternetAvailable(service)) {
                           paint.setUnderlineText(true);
                           engine.canvas.drawText("Internet connection is unavailable.", engine.canvas.getWidth() / 2.0F,
                                   engine.canvas.getHeight() / 2.0F + line, paint);
                           engine.canvas.drawText("Enable internet to begin the auto download.", engine.canvas.getWidth() / 2.0F,
                                   engine.canvas.getHeight() / 2.0F + (line + 50), paint);
                        }
                     } else {
                        engine.canvas.drawText("You can Turn On 'Auto Download Wallpaper' feature", engine.canvas.getWidth() / 2.0F,
                                engine.canvas.getHeight() / 2.0F + line, paint);
                        engine.canvas.drawText("to apply wallpapers automatically.", engine.canvas.getWidth() / 2.0F,
                                engine.canvas.getHeight() / 2.0F + (line + 50), paint);
                     }
                  }

                  // Restores the saved canvas state and posts the frame. Clearing lockedCanvas
                  // afterwards keeps the catch block from unlocking a canvas that was already
                  // posted.
                  engine.canvas.restore();
                  engine.surfaceHolder.unlockCanvasAndPost(engine.canvas);
                  lockedCanvas = null;
               }

               // Resets the current wallpaper and its source to their defaults and marks the file
               // as missing. Any pending load is dropped before the 15 s retry is posted, so at
               // most one load callback is waiting.
               SharedPreferences.Editor editor = service.preferences.edit();
               editor.putString(AppConstants.KEY_CURRENT_WALLPAPER, AppConstants.DEFAULT_CURRENT_WALLPAPER);
               editor.apply();
               editor.putString(AppConstants.KEY_CURRENT_WALLPAPER_SOURCE, AppConstants.DEFAULT_CURRENT_WALLPAPER_SOURCE);
               editor.apply();
               engine.fileMissing = true;
               service.loadHandler.removeCallbacks(service.loadRunnable);
               service.loadHandler.postDelayed(service.loadRunnable, 15000L);
            }

            // Reached whether or not the hint was drawn. All pending download messages are dropped
            // before the 2.5 s repost, and the engine is told the message step finished.
            service.downloadHandler.removeCallbacksAndMessages(null);
            service.downloadHandler.postDelayed(service.downloadRunnable, 2500L);
            engine.onMessageShown();
            return;
         } catch (Exception e) {
            // On any exception here a still-locked canvas is released and a load is retried in
            // 15 s; onMessageShown is not called.
            int[] logCodes = AppConstants.LOG_CODES;
            e.getMessage();
            if (lockedCanvas != null) {
               try {
                  engine.surfaceHolder.unlockCanvasAndPost(lockedCanvas);
               } catch (Exception ignored) {
               }
            }

            service.loadHandler.removeCallbacks(service.loadRunnable);
            service.loadHandler.postDelayed(service.loadRunnable, 15000L);
            return;
         }
      }

      // forceDecode true means a local list image is decoded instead of the downloaded temp file.
      try {
         // With auto download off, a local image is always used. With auto-download-only on, a
         // local image is never forced. Only in the mixed case is the choice random.
         if (!service.preferences.getBoolean(autoDownloadKey, autoDownloadDefault)) {
            engine.forceDecode = true;
         } else if (service.preferences.getBoolean(AppConstants.KEY_AUTO_DOWNLOAD_ONLY,
                 AppConstants.DEFAULT_AUTO_DOWNLOAD_ONLY)) {
            engine.forceDecode = false;
         } else {
            // The more local images there are, the more often one of them is shown instead of the downloaded one.
            ArrayList images = WallpaperRotator.images;
            int imageCount;
            if (images == null) {
               imageCount = 0;
            } else {
               imageCount = images.size();
            }

            // Chances per run: no images 0%, 1 to 5 images 1 in 25 (4%), 6 to 149 1 in 20 (5%),
            // 150 to 999 2 in 20 (10%), 1000 to 2499 3 in 20 (15%), and 2500 or more 4 in 20
            // (20%).
            if (imageCount <= 0) {
               engine.forceDecode = false;
            } else if (imageCount <= 5) {
               engine.forceDecode = new Random().nextInt(25) == 1;
            } else if (imageCount < 150) {
               engine.forceDecode = new Random().nextInt(20) == 1;
            } else if (imageCount < 1000) {
               engine.forceDecode = new Random().nextInt(20) < 2;
            } else if (imageCount < 2500) {
               engine.forceDecode = new Random().nextInt(20) < 3;
            } else {
               engine.forceDecode = new Random().nextInt(20) < 4;
            }
         }

         // Old bitmaps are recycled before the new path is chosen and decoded.
         engine.recycleBitmaps();
         // The temp file path is built from imagesDir, creating the directory when absent.
         // Otherwise the path is the list entry at WallpaperRotator.index. Any exception in this
         // block lands in the catch below.
         if (AutoWallpaperChangerService.useTempFile && !engine.forceDecode) {
            if (!imagesDir.exists()) {
               imagesDir.mkdirs();
            }

            service.currentImagePath = imagesDir.getAbsolutePath() + "/temp_File.jpg";
         } else {
            service.currentImagePath = (String) WallpaperRotator.images.get(WallpaperRotator.index);
         }

         if (service.currentImagePath != null) {
            engine.buildWallpaperBitmap();
         }

         // The rotation is advanced only after a local image is shown outside preview, so showing
         // a downloaded temp file does not use up a slot in the list.
         if (!engine.isPreview() && (!AutoWallpaperChangerService.useTempFile || engine.forceDecode)) {
            WallpaperRotator.showNext(service, service.preferences);
         }
      } catch (Exception e) {
         // A failed decode may leave a partial bitmap. It is recycled and set to null so that the
         // failure branch below runs.
         Bitmap bitmap = engine.wallpaperBitmap;
         if (bitmap != null && !bitmap.isRecycled()) {
            engine.wallpaperBitmap.recycle();
         }

         engine.wallpaperBitmap = null;
      }

      // After a temp file load, the flag is cleared so the next run returns to the local list. If
      // the file still exists, paused is set, and the hint drawing above checks paused before it
      // draws.
      if (AutoWallpaperChangerService.useTempFile && !engine.forceDecode) {
         if (new File(imagesDir.getAbsolutePath(), "temp_File.jpg").exists()) {
            engine.paused = true;
         }

         AutoWallpaperChangerService.useTempFile = false;
      }

      // Marks the file as found again and reschedules the download in 2.5 s, dropping any earlier
      // download messages first.
      engine.fileMissing = false;
      service.downloadHandler.removeCallbacksAndMessages(null);
      service.downloadHandler.postDelayed(service.downloadRunnable, 2500L);
      Bitmap bitmap = engine.wallpaperBitmap;
      if (bitmap != null && !bitmap.isRecycled()) {
         // TRUE is passed on this path, while mode 1 passes FALSE when it redraws.
         engine.drawWallpaper(Boolean.TRUE);
      } else {
         // In preview the rotation is not advanced on success, so a failed preview image is
         // skipped here instead.
         if (engine.isPreview()) {
            WallpaperRotator.showNext(service, service.preferences);
         }

         // Retry soon at first, then back off as failed attempts add up.
         WallpaperRotator.status++;
         // With auto-download-only on, the delay is always 5 s, though the counter still grows.
         // Otherwise failures 1 to 7 wait 300 ms, 8 to 14 wait 500, 15 to 24 wait 900 and 25 to 39
         // wait 1200. From 40 on the wait is 1500, and at 50 the counter resets to 0, so the next
         // failure waits 300 ms again.
         if (service.preferences.getBoolean(AppConstants.KEY_AUTO_DOWNLOAD, AppConstants.DEFAULT_AUTO_DOWNLOAD)
                 && service.preferences.getBoolean(AppConstants.KEY_AUTO_DOWNLOAD_ONLY,
                 AppConstants.DEFAULT_AUTO_DOWNLOAD_ONLY)) {
            delay = 5000;
         } else {
            int attempts = WallpaperRotator.status;
            if (attempts < 8) {
               delay = 300;
            } else if (attempts < 15) {
               delay = 500;
            } else if (attempts < 25) {
               delay = 900;
            } else if (attempts < 40) {
               delay = 1200;
            } else if (attempts >= 50) {
               WallpaperRotator.status = 0;
            }
         }

         // All pending load messages are dropped before the retry is posted, so only one load is
         // queued.
         service.loadHandler.removeCallbacksAndMessages(null);
         service.loadHandler.postDelayed(service.loadRunnable, delay);
      }
   }

   /**
    * Runs on whatever handler posted this task and dispatches on mode. Each case returns without a
    * value and reports progress only by reposting runnables.
    */
   @Override
   public final void run() {
      WallpaperEngine engine = this.renderer;
      switch (this.mode) {
         case 0:
            changeWallpaper();
            return;
         // Redraws without choosing a new image. If the current path lies under imagesDir, it
         // switches to temp_File_OLD.jpg. Otherwise it decodes the current path, as long as the
         // image list is not empty.
         case 1: {
            AutoWallpaperChangerService service = engine.service;
            String path = service.currentImagePath;
            if (path != null) {
               File imagesDir = engine.imagesDir;
               // A plain substring test on the absolute path, so any path containing the images
               // directory takes this branch.
               if (path.contains(imagesDir.getAbsolutePath())) {
                  service.currentImagePath = imagesDir.getAbsolutePath() + "/temp_File_OLD.jpg";
                  if (new File(service.currentImagePath).exists()) {
                     // useTempFile is set and forceDecode cleared before decoding. The next mode 0
                     // run then treats a temp file as pending, unless a random forced local image
                     // overrides it.
                     AutoWallpaperChangerService.useTempFile = true;
                     engine.forceDecode = false;
                     engine.buildWallpaperBitmap();
                     Bitmap bitmap = engine.wallpaperBitmap;
                     if (bitmap != null && !bitmap.isRecycled()) {
                        engine.drawWallpaper(Boolean.FALSE);
                        return;
                     }
                  }

                  // Returns whether or not the old file exists or decodes. In those cases nothing
                  // is drawn and no retry is posted.
                  return;
               }
            }

            ArrayList images = WallpaperRotator.images;
            // With no images in the list, a load is retried in 250 ms instead of decoding.
            if (images == null || images.size() <= 0) {
               service.loadHandler.removeCallbacksAndMessages(null);
               service.loadHandler.postDelayed(service.loadRunnable, 250L);
            } else {
               engine.buildWallpaperBitmap();
               Bitmap bitmap = engine.wallpaperBitmap;
               if (bitmap != null && !bitmap.isRecycled()) {
                  engine.drawWallpaper(Boolean.FALSE);
               } else {
                  // Retries the redraw in 1 s. A completed fade clears this retry handler.
                  service.retryHandler.postDelayed(service.retryRunnable, 1000L);
               }
            }

            return;
         }
         case 2: {
            // One fade-in step of the current wallpaper.
            AutoWallpaperChangerService service = engine.service;
            // Drops any queued fade step first, so each run leaves at most one follow-up step
            // queued.
            service.fadeHandler.removeCallbacksAndMessages(null);
            Bitmap bitmap = engine.wallpaperBitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
               // The paint alpha used for each draw lags fadeAlpha by one step, because it is set
               // after drawing. Starting from 0 (the value a completed fade leaves), the step at 0
               // draws nothing and sets alpha 0. The step at 4 draws with alpha 0 and sets alpha
               // 4, and so on through 148. At 152 the final opaque frame is drawn, which makes 38
               // partial steps in total.
               int alpha = service.fadeAlpha;
               Paint paint = service.fadePaint;
               if (alpha < 150) {
                  if (alpha > 0) {
                     SurfaceHolder holder = engine.surfaceHolder;
                     if (holder != null && !holder.getSurface().isValid()) {
                        engine.surfaceHolder = engine.getSurfaceHolder();
                     }

                     SurfaceHolder currentHolder = engine.surfaceHolder;
                     if (currentHolder != null && currentHolder.getSurface().isValid()) {
                        Canvas canvas = engine.surfaceHolder.lockCanvas();
                        engine.canvas = canvas;
                        if (canvas != null) {
                           canvas.save();
                           engine.canvas.scale(1.0F, 1.0F);
                           engine.canvas.drawBitmap(engine.wallpaperBitmap, 0.0F, 0.0F, paint);
                           engine.canvas.restore();
                           engine.surfaceHolder.unlockCanvasAndPost(engine.canvas);
                        }
                     }
                  }

                  paint.setAlpha(service.fadeAlpha);
                  service.fadeAlpha += 4;
                  // Posted with no delay, so the fade steps run back to back on the fade handler.
                  service.fadeHandler.post(service.fadeRunnable);
               } else {
                  // The last frame is drawn fully opaque. The alpha counter is then reset, the
                  // bitmaps are recycled and pending retry and fade messages are dropped. With no
                  // valid surface, the final step is retried in 5 s. fading is cleared in both
                  // cases.
                  paint.setAlpha(255);
                  SurfaceHolder holder = engine.surfaceHolder;
                  if (holder != null && !holder.getSurface().isValid()) {
                     engine.surfaceHolder = engine.getSurfaceHolder();
                  }

                  SurfaceHolder currentHolder = engine.surfaceHolder;
                  if (currentHolder != null && currentHolder.getSurface().isValid()) {
                     Canvas canvas = engine.surfaceHolder.lockCanvas();
                     engine.canvas = canvas;
                     if (canvas != null) {
                        canvas.save();
                        engine.canvas.scale(1.0F, 1.0F);
                        engine.canvas.drawBitmap(engine.wallpaperBitmap, 0.0F, 0.0F, paint);
                        engine.canvas.restore();
                        engine.surfaceHolder.unlockCanvasAndPost(engine.canvas);
                        service.fadeAlpha = 0;
                        engine.recycleBitmaps();
                        Handler retryHandler = service.retryHandler;
                        if (retryHandler != null) {
                           retryHandler.removeCallbacksAndMessages(null);
                        }

                        service.fadeHandler.removeCallbacksAndMessages(null);
                     }
                  } else {
                     service.fadeHandler.removeCallbacksAndMessages(null);
                     service.fadeHandler.postDelayed(service.fadeRunnable, 5000L);
                  }

                  service.fading = false;
               }
            } else {
               // With no decoded bitmap to fade, a load is retried in 500 ms.
               service.loadHandler.removeCallbacksAndMessages(null);
               service.loadHandler.postDelayed(service.loadRunnable, 500L);
            }

            return;
         }
         default: {
            // Fetch the next wallpaper, from the local gallery or from the server.
            int[] logCodes = AppConstants.LOG_CODES;
            AutoWallpaperChangerService service = engine.service;
            // Fetching runs only with auto download on and outside preview.
            if (service.preferences.getBoolean(AppConstants.KEY_AUTO_DOWNLOAD, AppConstants.DEFAULT_AUTO_DOWNLOAD)
                    && !engine.isPreview()) {
               Boolean networkAllowed;
               // Type 1 is ConnectivityManager.TYPE_WIFI. With the Wi-Fi-only setting on, the
               // network is allowed only when Wi-Fi is connected, or when the manager or the Wi-Fi
               // info is unavailable. With the setting off, the network is always allowed.
               if (service.preferences.getBoolean(AppConstants.KEY_WIFI_ONLY, AppConstants.DEFAULT_WIFI_ONLY)) {
                  ConnectivityManager connectivityManager = (ConnectivityManager) service.getApplicationContext()
                          .getSystemService("connectivity");
                  if (connectivityManager != null) {
                     NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(1);
                     networkAllowed = wifiInfo != null ? Boolean.valueOf(wifiInfo.isConnected()) : Boolean.TRUE;
                  } else {
                     networkAllowed = Boolean.TRUE;
                  }
               } else {
                  networkAllowed = Boolean.TRUE;
               }

               // A blocked network reposts the download in 30 s, replacing any queued download.
               if (!networkAllowed) {
                  service.downloadHandler.removeCallbacksAndMessages(null);
                  service.downloadHandler.postDelayed(service.downloadRunnable, 30000L);
               } else if (!engine.isPreview() && !engine.loading && !AutoWallpaperChangerService.useTempFile) {
                  engine.retryCount = 0;
                  RoomDatabase database = engine.database;
                  // The gallery DAO is obtained from the database once and cached in
                  // engine.wallpaperTask for later runs.
                  if (database != null && engine.wallpaperTask == null) {
                     engine.wallpaperTask = database.galleryDao();
                  }

                  String category;
                  // "0" stands for all categories. Otherwise the stored selection is split on its
                  // separator. TextUtils.split returns an empty array for an empty string, so
                  // having nothing stored falls back to every known category id. When the list has
                  // several ids, one is picked at random.
                  if (service.preferences.getBoolean(AppConstants.KEY_ALL_CATEGORIES, AppConstants.DEFAULT_ALL_CATEGORIES)) {
                     category = "0";
                  } else {
                     PreferenceStore store = new PreferenceStore(service.getApplicationContext(), 1);
                     ArrayList<String> categories = new ArrayList<>(Arrays.asList(TextUtils.split(
                             store.preferences.getString(AppConstants.KEY_SELECTED_CATEGORIES, ""), "\u201a\u2017\u201a")));
                     if (categories.size() == 0) {
                        for (CategoriesModel model : (List<CategoriesModel>) AppConstants.allCategories) {
                           categories.add(String.valueOf(model.getId()));
                        }
                     }

                     if (categories.size() == 1) {
                        category = categories.get(0);
                     } else {
                        category = categories.get(new Random().nextInt(categories.size()));
                     }
                  }

                  // Set before either branch, so a second fetch run skips this block while
                  // engine.loading stays true.
                  engine.loading = true;
                  int[] loadLogCodes = AppConstants.LOG_CODES;
                  // The previous path becomes the cursor. After this line currentUrl and
                  // currentPath are equal until the gallery lookup below replaces currentPath.
                  engine.currentUrl = engine.currentPath;
                  GalleryDao dao = engine.wallpaperTask;
                  // With more than 500 gallery rows, the next path comes from the local database,
                  // either the row after the previous path or the first row. A category id is
                  // queried as the pattern "<id>_*". Otherwise the list is requested from the
                  // server.
                  if (dao != null && dao.count() > 500) {
                     String lastPath = engine.currentUrl;
                     if (lastPath != null && !lastPath.isEmpty()) {
                        if (category.equals("0")) {
                           engine.currentPath = engine.wallpaperTask.getNextAfter(engine.currentUrl);
                        } else {
                           engine.currentPath = engine.wallpaperTask.getNextInCategoryAfter(category.concat("_*"), engine.currentUrl);
                        }
                     } else if (category.equals("0")) {
                        engine.currentPath = engine.wallpaperTask.getFirst();
                     } else {
                        engine.currentPath = engine.wallpaperTask.getFirstInCategory(category.concat("_*"));
                     }

                     engine.loadWallpaper();
                  } else {
                     engine.loading = true;
                     ApiService apiService = (ApiService) EventNameEncoder.getApiClient().getService();
                     // An older request that has executed and is not cancelled gets cancelled. It
                     // is dropped in every case, so only one request is held at a time.
                     Cancellable pendingTask = engine.pendingTask;
                     if (pendingTask != null) {
                        if (pendingTask.isExecuted() && !engine.pendingTask.isCanceled()) {
                           engine.pendingTask.cancel();
                        }

                        engine.pendingTask = null;
                     }

                     String lastPath = engine.currentUrl;
                     if (lastPath != null && !lastPath.isEmpty()) {
                        // engine.currentPath still equals the previous path saved above, so the
                        // server returns wallpapers after it. Without a previous path, the list is
                        // requested from the start of the category.
                        engine.pendingTask = apiService.getWallpapersAfter(WallpaperUtils.decodeKey(AWCSettingsFragment.apiKey),
                                category, engine.currentPath);
                     } else {
                        engine.pendingTask = apiService.getWallpapers(WallpaperUtils.decodeKey(AWCSettingsFragment.apiKey),
                                category);
                     }

                     // The request runs asynchronously. ImageListTypeToken gets the engine and the
                     // chosen category to handle the response.
                     engine.pendingTask.enqueue(new ImageListTypeToken(0, engine, category));
                  }
               }
            }

            return;
         }
      }
   }
}
