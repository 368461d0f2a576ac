/*
 * Changes the device wallpaper when a broadcast arrives. onReceive loads the preferences and
 * checks the network or local availability. It then decides from the stored schedule whether a
 * change is due, and either posts the change and retry tasks or re-renders the current image when
 * the dark_mode_enabled resource no longer matches the last render. loadNextWallpaper downloads a
 * new image through Glide into an ImageLoadTarget built around this receiver; prepareBitmap turns
 * the image at imagePath into a screen-sized, centre-cropped and optionally dimmed or filtered
 * bitmap; applyWallpaper sets it, updates the schedule and releases the bitmaps. onReceive must
 * run first, because it assigns the context, preferences, handlers, tasks and image directory that
 * the other methods rely on.
 */
package com.ralvaza.wallpaper.awcservice.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import c7.QueryEncoder;

import app.wallpaper.WallpaperRotator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.persistence.room.RoomDatabase;
import com.ralvaza.wallpaper.utils.AppConstants;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import app.heap.FileUtil;

import app.analytics.WallpaperHelper;

import e0.ChannelHelper;
import e0.NotificationBuilder;

import ec.DefaultMode;

import ef.Cancellable;

import f1.ExifReader;

import app.measurement.upload.EventNameEncoder;

import i3.DecodeFormat;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import k3.DiskCacheStrategy;

import app.render.ImageLoadTarget;

import app.gallerystats.GalleryViewModel;

import app.wallpaper.changer.WallpaperChangeTask;

import x8.CrashReporter;

import yc.FilterPipeline;

import cydenia.GalleryDao;

import zc.AdjustmentFilter;
import zc.IntensityFilter;

/**
 * Keeps all per-change state in public fields, so collaborators given this instance
 * (WallpaperChangeTask, ImageLoadTarget) can reach the same bitmaps, handlers and flags.
 */
public class AutoWallpaperChanger_Receiver extends BroadcastReceiver {

    /**
     * Set in onReceive to an "images" folder under the app's no-backup files; holds the downloaded
     * temp_File.jpg and the temp_File_OLD.jpg read by the dark-mode re-render.
     */
    public File imageDir;
    /**
     * Both handlers are bound to the main looper in onReceive, and the two tasks are built there
     * with codes 0 and 1; they stay null until onReceive has run.
     */
    public Handler changeHandler;
    public WallpaperChangeTask changeTask;
    public Handler retryHandler;
    public WallpaperChangeTask retryTask;
    /**
     * prepareBitmap reads this as a plain file path when tempFileInUse is set and forceReload is
     * not; otherwise it is a content Uri string on API 29 and above and a file path below.
     */
    public String imagePath;
    public SharedPreferences prefs;
    public Context context = null;
    public RoomDatabase database;
    public GalleryDao imageSource;
    public Bitmap wallpaperBitmap;
    /**
     * Static, so it holds across receiver instances; set together with forceReload false, it makes
     * prepareBitmap skip EXIF and decode imagePath straight from the file. loadNextWallpaper
     * clears it when there is no query.
     */
    public static boolean tempFileInUse = false;
    /**
     * Static; prepareBitmap sets it when the dark-mode darkening ran, and onReceive compares it
     * with the current dark_mode_enabled resource to detect a switch.
     */
    public static boolean darkModeApplied = false;
    /**
     * Cancelled at the start of loadNextWallpaper if it has started and not finished, then
     * dropped, so one job at most is tracked.
     */
    public Cancellable pendingJob = null;
    public boolean forceReload = false;
    /**
     * Intermediate bitmaps of prepareBitmap. recycleBitmaps recycles them but keeps the
     * references, so later checks test isRecycled as well as null.
     */
    public Bitmap sourceBitmap = null, scaledBitmap, rotatedBitmap, originalBitmap;
    /**
     * Defaults hold only until updateScreenSize overwrites them with the real display size.
     */
    public int screenWidth = 1080, screenHeight = 1920, dimLevel = 0;
    /**
     * An empty or null query means loadNextWallpaper will not download anything.
     */
    public String query = "", wallpaperName = "";
    public boolean loading = false, fallbackMode = false;
    /**
     * Posted when a change ends without a new wallpaper: the change is over (the bitmaps are
     * released); the alarm set in onReceive brings the next attempt.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Calls recycleBitmaps when run.
     */
    public final Runnable completionTask = this::recycleBitmaps;

    /**
     * Chooses one of three paths from the connection state and the query: online with a query
     * starts a Glide download; online without a query discards the temp file and posts retryTask
     * after 10 seconds; offline posts changeTask at once. Needs context, prefs, imageDir and
     * retryHandler from onReceive.
     */
    public final void loadNextWallpaper() {
        int[] codes = AppConstants.encodedArrayA;
        if (this.pendingJob != null) {
            if (this.pendingJob.isStarted() && !this.pendingJob.isDone()) {
                this.pendingJob.cancel();
            }
            this.pendingJob = null;
        }
        // A non-null active network counts as connected; a missing service or any exception counts
        // as offline.
        ConnectivityManager connectivity = (ConnectivityManager) this.context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected;
        if (connectivity != null) {
            try {
                connected = connectivity.getActiveNetworkInfo() != null;
            } catch (Exception e) {
                connected = false;
            }
        } else {
            connected = false;
        }

        if (connected && this.query != null && !this.query.isEmpty()) {

            // Marks a download as started; the no-query path below resets it to false.
            this.loading = true;
            if (!this.imageDir.exists()) {
                this.imageDir.mkdirs();
            }

            // The old temp file is deleted before the request, so a stale image cannot remain
            // under the same name.
            File tempFile = new File(this.imageDir, "temp_File.jpg");
            if (tempFile.exists()) {
                tempFile.delete();
            }

            // The decoded base string gets the encoded query appended; QueryEncoder mode 1 or 0 is
            // chosen below.
            String baseUrl = WallpaperUtils.decodeCodes(GalleryViewModel.encodedStringC);
            String url = "";
            boolean exactSearch = this.prefs.getBoolean(AppConstants.EXACT_SEARCH_KEY,
                    AppConstants.EXACT_SEARCH_DEFAULT.booleanValue());

            if (exactSearch) {
                url = FileUtil.buildPath(baseUrl).append(QueryEncoder.encode(1, this.query)).toString();
            } else if (new Random().nextInt(5) == 1) {
                url = FileUtil.buildPath(baseUrl).append(QueryEncoder.encode(1, this.query)).toString();
            } else {
                url = FileUtil.buildPath(baseUrl).append(QueryEncoder.encode(0, this.query)).toString();
            }

            this.updateScreenSize();
            // Request the image with the shorter screen side first.
            int shortSide, longSide;
            // Example: a landscape report of 2400x1080 gives override(1080, 2400), so the request
            // always has the short side as width.
            if (this.screenHeight > this.screenWidth) {
                shortSide = this.screenWidth;
                longSide = this.screenHeight;
            } else {
                shortSide = this.screenHeight;
                longSide = this.screenWidth;
            }

            // centerCrop together with override makes Glide deliver a bitmap of exactly the
            // requested size; ARGB_8888 and disallowHardwareConfig ask for a software bitmap in
            // full colour.
            RequestBuilder request = (RequestBuilder) Glide.with(this.context).asBitmap().load(url).centerCrop();
            request = (RequestBuilder) request.diskCacheStrategy(DiskCacheStrategy.a);
            request = (RequestBuilder) request.override(shortSide, longSide);
            request = (RequestBuilder) request.format(DecodeFormat.PREFER_ARGB_8888);
            request = (RequestBuilder) request.disallowHardwareConfig();
            // The finished bitmap goes to this target, which is given the receiver itself and code
            // 1.
            ImageLoadTarget target = new ImageLoadTarget(this, 1);
            request.into(target);
        } else if (connected) {
            File tempFile = new File(this.imageDir.getAbsolutePath(), "temp_File.jpg");
            this.loading = false;
            tempFileInUse = false;
            if (tempFile.exists()) {
                tempFile.delete();
            }

            // Clearing queued callbacks first leaves one retry pending, due in 10 seconds.
            this.retryHandler.removeCallbacksAndMessages(null);
            this.retryHandler.postDelayed(this.retryTask, 10000L);
        } else if (this.changeHandler != null) {
            this.changeHandler.removeCallbacksAndMessages(null);
            this.changeHandler.post(this.changeTask);
        }

    }

    /**
     * Uses the display's real size, which includes system bars, and falls back to the system
     * resource metrics when no WindowManager is available.
     */
    public final void updateScreenSize() {
        WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            int height = size.y;
            int width = size.x;
            if (height > width) {
                this.screenHeight = height;
                this.screenWidth = width;
            } else {
                this.screenHeight = height;
                this.screenWidth = width;
            }
        } else {
            this.screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
            this.screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        }
    }

    /**
     * Builds wallpaperBitmap from imagePath in four steps: fit the screen size, read the EXIF
     * rotation, decode and scale to cover the screen, crop the centre, then apply optional
     * darkening and intensity filters. Any exception during decoding or scaling is swallowed, so
     * callers must check wallpaperBitmap for null or recycled before using it.
     */
    public final void prepareBitmap() {
        boolean isSamsung;
        try {
            this.updateScreenSize();
            // Only Samsung devices on API 26 or later get the size adjustment below; if reading
            // the size throws, the method returns without building a bitmap.
            isSamsung = Build.VERSION.SDK_INT >= 26
                    && Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).contains("samsung");
        } catch (Exception e) {
            return;
        }
        if (isSamsung) {
            // On Samsung screens under 6.9 inches, keep the width as the shorter side.
            try {
                DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
                // Example: 1080x2340 pixels at 411 dpi on both axes gives 2.63 by 5.69 inches, a
                // diagonal of about 6.27, so a landscape size would be swapped to portrait.
                double widthInches = (double) this.screenWidth / metrics.xdpi;
                double heightInches = (double) this.screenHeight / metrics.ydpi;
                double diagonal = Math.sqrt(Math.pow(widthInches, 2.0D) + Math.pow(heightInches, 2.0D));
                if (diagonal < 6.9D) {
                    int width = this.screenWidth;
                    int height = this.screenHeight;
                    if (width > height) {
                        this.screenHeight = width;
                        this.screenWidth = height;
                    }
                }
            } catch (Exception e) {
            }
        }

        // -1 stands for no known rotation and is handled like 0 below: decode with sampling, no
        // rotation.
        int rotation = -1;
        // Skipped for the temp file unless forceReload is set, so rotation stays -1 and the
        // downloaded image is used as it is.
        if (!(tempFileInUse && !this.forceReload)) {
            try {
                ExifReader exif;
                if (Build.VERSION.SDK_INT >= 29) {
                    try (InputStream stream = this.context.getContentResolver().openInputStream(Uri.parse(this.imagePath))) {
                        exif = new ExifReader(stream);
                    }
                } else {
                    exif = new ExifReader(this.imagePath);
                }

                // EXIF orientations 1, 3, 6 and 8 map to 0, 180, 90 and 270 degrees; any other
                // value, mirrored ones included, leaves rotation at -1.
                int orientation = exif.readOrientation();
                if (orientation == 1) {
                    rotation = 0;
                } else if (orientation == 3) {
                    rotation = 180;
                } else if (orientation == 6) {
                    rotation = 90;
                } else if (orientation == 8) {
                    rotation = 270;
                }
            } catch (Exception e) {
                try {
                    CrashReporter.getInstance().recordException(e);
                } catch (Exception reportError) {
                    return;
                }
            }
        }

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            int imageWidth;
            int imageHeight;
            boolean decodeFromSource;
            // Unrotated images are decoded twice, once for bounds and once with a sample size;
            // rotated ones are decoded in full, then rotated, with no sampling.
            if (rotation != 90 && rotation != 180 && rotation != 270) {
                // With inJustDecodeBounds only outWidth and outHeight are filled and no pixels are
                // allocated.
                options.inJustDecodeBounds = true;
                if (tempFileInUse && !this.forceReload) {
                    BitmapFactory.decodeFile(this.imagePath, options);
                } else if (Build.VERSION.SDK_INT >= 29) {
                    InputStream stream = this.context.getContentResolver().openInputStream(Uri.parse(this.imagePath));
                    BitmapFactory.decodeStream(stream, null, options);
                    stream.close();
                } else {
                    BitmapFactory.decodeFile(this.imagePath, options);
                }

                imageWidth = options.outWidth;
                imageHeight = options.outHeight;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                options.inDither = false;
                options.inJustDecodeBounds = false;
                int sampleSize;
                // Sampling is needed only when a side exceeds the screen; with one side larger and
                // the other not, the loop below stops at once and the sample stays 1.
                if (imageHeight <= this.screenHeight && imageWidth <= this.screenWidth) {
                    sampleSize = 1;
                } else {
                    int halfHeight = imageHeight / 2;
                    int halfWidth = imageWidth / 2;

                    // Doubles while both halved sides still reach the screen. Example: an
                    // 8000x6000 (height x width) image on a 1920x1080 screen gives halves 4000 and
                    // 3000; size 1 passes, 2 passes (2000, 1500), 4 fails, so the sample is 4 and
                    // the decoded image is 2000x1500.
                    for (sampleSize = 1; halfHeight / sampleSize >= this.screenHeight
                            && halfWidth / sampleSize >= this.screenWidth; sampleSize *= 2) {
                    }
                }

                options.inSampleSize = sampleSize;
                decodeFromSource = true;
            } else {
                if (Build.VERSION.SDK_INT >= 29) {
                    try (InputStream stream = this.context.getContentResolver().openInputStream(Uri.parse(this.imagePath))) {
                        this.originalBitmap = BitmapFactory.decodeStream(stream);
                    }
                } else {
                    this.originalBitmap = BitmapFactory.decodeFile(this.imagePath);
                }
                // Converted to ARGB_8888 so the rotated copy and the filters work on the same
                // pixel format as the sampled path.
                if (this.originalBitmap.getConfig() != Bitmap.Config.ARGB_8888) {
                    this.originalBitmap = this.originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
                }
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                // createBitmap with the rotation matrix swaps width and height for 90 and 270
                // degrees; the sizes are read from the rotated bitmap for that reason.
                this.rotatedBitmap = Bitmap.createBitmap(this.originalBitmap, 0, 0, this.originalBitmap.getWidth(),
                        this.originalBitmap.getHeight(), matrix, true);
                imageWidth = this.rotatedBitmap.getWidth();
                imageHeight = this.rotatedBitmap.getHeight();
                decodeFromSource = false;
            }

            // Scale the image so it covers the screen, then crop the centre.
            float screenWidthF = (float) this.screenWidth;
            // Example on a 1080x1920 screen with a 1500x2000 image: the fitted height is
            // 2000/(1500/1080) = 1440, under 1920, so the width becomes 1080/(1440/1920) = 1440
            // and the height 1920; the crop then starts at x = 180, y = 0.
            int scaledHeight = (int) (imageHeight / ((float) imageWidth / screenWidthF));
            int scaledWidth;
            if (scaledHeight < this.screenHeight) {
                scaledWidth = (int) (screenWidthF / ((float) scaledHeight / this.screenHeight));
                scaledHeight = this.screenHeight;
            } else {
                scaledWidth = this.screenWidth;
            }

            // Second pass for rounding cases where the width ends up below the screen; it scales
            // the height by the same factor to keep the aspect.
            if (scaledWidth < this.screenWidth) {
                scaledHeight = (int) (scaledHeight / (scaledWidth / screenWidthF));
                scaledWidth = this.screenWidth;
            }

            int offsetX;
            if (scaledWidth > this.screenWidth && scaledWidth - this.screenWidth > 0) {
                offsetX = (scaledWidth - this.screenWidth) / 2;
            } else {
                offsetX = 0;
            }

            int offsetY;
            if (scaledHeight > this.screenHeight && scaledHeight - this.screenHeight > 0) {
                offsetY = (scaledHeight - this.screenHeight) / 2;
            } else {
                offsetY = 0;
            }

            // The second decode uses the options with the sample size set; with the temp-file
            // flags the same plain-file path is used as in the bounds pass.
            if (decodeFromSource) {
                if (tempFileInUse && !this.forceReload) {
                    this.sourceBitmap = BitmapFactory.decodeFile(this.imagePath, options);
                } else if (Build.VERSION.SDK_INT >= 29) {
                    InputStream stream = this.context.getContentResolver().openInputStream(Uri.parse(this.imagePath));
                    this.sourceBitmap = BitmapFactory.decodeStream(stream, null, options);
                    stream.close();
                } else {
                    this.sourceBitmap = BitmapFactory.decodeFile(this.imagePath, options);
                }

                // Filtering is off for the scale step; the crop window is exactly screenWidth x
                // screenHeight, which fits because each scaled side is at least the screen side.
                this.scaledBitmap = Bitmap.createScaledBitmap(this.sourceBitmap, scaledWidth, scaledHeight, false);
                this.wallpaperBitmap = Bitmap.createBitmap(this.scaledBitmap, offsetX, offsetY, this.screenWidth,
                        this.screenHeight);
            } else {
                this.scaledBitmap = Bitmap.createScaledBitmap(this.rotatedBitmap, scaledWidth, scaledHeight, false);
                this.wallpaperBitmap = Bitmap.createBitmap(this.scaledBitmap, offsetX, offsetY, this.screenWidth,
                        this.screenHeight);
            }

            // Cleared first, so the dark-mode branch below depends only on the preference and the
            // dark_mode_enabled resource.
            darkModeApplied = false;
            // Plain dimming applies only when dark mode is off. Example: a dim value of 30 passes
            // -0.3 to the adjustment filter.
            if (this.prefs.getBoolean(AppConstants.DIM_WALLPAPER_KEY, AppConstants.DIM_WALLPAPER_DEFAULT)
                    && !this.prefs.getBoolean(AppConstants.DARK_MODE_KEY, AppConstants.DARK_MODE_DEFAULT)) {
                FilterPipeline pipeline = new FilterPipeline(this.context);
                pipeline.addFilter(new AdjustmentFilter(2, -(this.prefs.getInt(AppConstants.DIM_VALUE_KEY, 0) / 100.0F)));
                this.wallpaperBitmap = pipeline.apply(this.wallpaperBitmap);
            } else if (this.prefs.getBoolean(AppConstants.DARK_MODE_KEY, AppConstants.DARK_MODE_DEFAULT)
                    && !darkModeApplied
                    && this.context.getResources().getBoolean(R.bool.dark_mode_enabled)) {
                FilterPipeline pipeline = new FilterPipeline(this.context);
                // In dark mode a dim value of 0 falls back to the fixed -2.0 adjustment; any other
                // value is used as value/100 as above.
                if (this.prefs.getInt(AppConstants.DIM_VALUE_KEY, 0) == 0) {
                    pipeline.addFilter(new AdjustmentFilter(2, -2.0F));
                } else {
                    pipeline.addFilter(new AdjustmentFilter(2, -(this.prefs.getInt(AppConstants.DIM_VALUE_KEY, 0) / 100.0F)));
                }

                this.wallpaperBitmap = pipeline.apply(this.wallpaperBitmap);
                // Records that this bitmap was darkened for dark mode, which onReceive later
                // compares with the resource state.
                darkModeApplied = true;
            }

            // Example: a filter strength of 50 applies an intensity of 0.5 on top of any
            // darkening.
            if (this.prefs.getInt(AppConstants.FILTER_STRENGTH_KEY, 0) > 0) {
                FilterPipeline pipeline = new FilterPipeline(this.context);
                pipeline.addFilter(new IntensityFilter(this.prefs.getInt(AppConstants.FILTER_STRENGTH_KEY, 0) / 100.0F));
                this.wallpaperBitmap = pipeline.apply(this.wallpaperBitmap);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Sets wallpaperBitmap and clears all pending change and retry callbacks; without a usable
     * bitmap it posts changeTask instead. updateSchedule must not be null, since it is unboxed,
     * and the change handler must exist.
     */
    public final void applyWallpaper(Boolean updateSchedule) {
        SharedPreferences.Editor editor = this.prefs.edit();
        if (updateSchedule) {
            this.changeHandler.removeCallbacks(this.changeTask);
            // The interval is read in seconds and turned into milliseconds: the default 3600
            // places the next change one hour from now.
            editor.putString(AppConstants.NEXT_CHANGE_TIME_KEY,
                    LocalDateTime.now(ZoneId.systemDefault())
                            .plus(this.prefs.getInt(AppConstants.CHANGE_INTERVAL_KEY, 3600) * 1000, ChronoUnit.MILLIS)
                            .toString());
            editor.apply();
            // Receives the same editor, then the last change time is written and applied after it.
            EventNameEncoder.updateStartTime(editor, this.prefs.getInt(AppConstants.START_HOUR_KEY, 0),
                    this.prefs.getInt(AppConstants.START_MINUTE_KEY, 0));
            editor.putString(AppConstants.LAST_CHANGE_TIME_KEY, LocalDateTime.now(ZoneId.systemDefault()).toString());
            editor.apply();
        }

        this.applyRefreshMode();
        NotificationManager notificationManager = (NotificationManager) this.context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears the notification that showErrorNotification posts under the same id 550, so a
        // success removes an earlier error.
        notificationManager.cancel(550);
        Bitmap bitmap = this.wallpaperBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap = this.wallpaperBitmap;
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(this.context);

            try {
                wallpaperManager.setBitmap(bitmap);
            } catch (IOException e) {
                // A failed set shows the "Could not set Wallpaper." notification; the bitmaps are
                // still released below.
                this.showErrorNotification(12345);
            }
        } else {
            this.changeHandler.removeCallbacksAndMessages(null);
            this.changeHandler.post(this.changeTask);
        }

        // After a set, pending changes are dropped; without a bitmap the change posted above stays.
        if (this.changeHandler != null && bitmap != null && !bitmap.isRecycled()) {
            this.changeHandler.removeCallbacksAndMessages(null);
        }

        if (this.retryHandler != null) {
            this.retryHandler.removeCallbacksAndMessages(null);
        }

        // Runs on every path, so the bitmaps are recycled after each attempt, successful or not.
        this.recycleBitmaps();

    }

    /**
     * Recycles each of the five bitmap fields that is non-null and not yet recycled, so calling it
     * again does nothing more.
     */
    public final void recycleBitmaps() {
        Bitmap bitmap = this.wallpaperBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            this.wallpaperBitmap.recycle();
        }

        bitmap = this.sourceBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            this.sourceBitmap.recycle();
        }

        bitmap = this.scaledBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            this.scaledBitmap.recycle();
        }

        bitmap = this.rotatedBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            this.rotatedBitmap.recycle();
        }

        bitmap = this.originalBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            this.originalBitmap.recycle();
        }

    }

    /**
     * The scheduling code passed on depends only on whether the change-mode preference equals
     * DefaultMode.value.
     */
    public final void applyRefreshMode() {
        if (this.prefs.getString(AppConstants.CHANGE_MODE_KEY, AppConstants.CHANGE_MODE_DEFAULT).equals(DefaultMode.value)) {
            WallpaperHelper.schedule(this.context, 4);
        } else {
            WallpaperHelper.schedule(this.context, 5);
        }

    }

    /**
     * Posts notification 550, opening MainActivity when tapped. Code 12346 reports that no
     * wallpapers are available, 12345 that setting failed; any other code gives empty text.
     */
    public final void showErrorNotification(int code) {
        String message;
        if (code == 12346) {
            message = "No Wallpapers Available. Open the App and Download Wallpapers.";
        } else if (code == 12345) {
            message = "Could not set Wallpaper.";
        } else {
            message = "";
        }

        NotificationManager notificationManager = (NotificationManager) this.context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationBuilder builder = new NotificationBuilder(this.context, "No Wallpaper Available");
        Intent intent = new Intent(this.context, MainActivity.class);
        int sdkInt = Build.VERSION.SDK_INT;
        // PendingIntent flags differ from API 23 on; request code 525 identifies this pending
        // intent.
        int pendingFlags = sdkInt >= 23 ? 1140850688 : 1073741824;
        intent.setFlags(603979776);
        PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 525, intent, pendingFlags);

        builder.contentTitle = NotificationBuilder.limitCharSequenceLength(
                this.context.getString(R.string.app_name) + " - Auto Wallpaper Changer");
        builder.notification.icon = R.drawable.w_logo;
        builder.contentIntent = pendingIntent;
        builder.contentText = NotificationBuilder.limitCharSequenceLength(message);
        builder.setAutoCancel(true);
        builder.onlyAlertOnce = true;
        // Notification channels exist only from API 26, so the channel is created and assigned
        // only there.
        if (sdkInt >= 26) {
            notificationManager.createNotificationChannel(ChannelHelper.createChannel());
            builder.channelId = "No Wallpaper Available";
        }

        if (notificationManager != null) {
            notificationManager.notify(550, builder.build());
        }

    }

    /**
     * Runs on each broadcast: stores prefs and context, checks availability, then either posts an
     * immediate change when the stored time has passed, or re-renders for a dark-mode switch, and
     * in both cases ends by posting retryTask and scheduling with code 2.
     */
    @Override
    public void onReceive(Context receiverContext, Intent intent) {
        SharedPreferences preferences = this.prefs = receiverContext
                .getSharedPreferences(receiverContext.getString(R.string.prefs), 0);
        this.context = receiverContext;
        SharedPreferences.Editor editor = preferences.edit();
        // apply() updates the in-memory preferences at once, so the read of the same key just
        // below sees true and only the online-mode flag decides the branch.
        editor.putBoolean(AppConstants.RECEIVER_ACTIVE_KEY, true).apply();
        if (this.prefs.getBoolean(AppConstants.ONLINE_MODE_KEY, AppConstants.ONLINE_MODE_DEFAULT)
                && this.prefs.getBoolean(AppConstants.RECEIVER_ACTIVE_KEY, AppConstants.RECEIVER_ACTIVE_DEFAULT)) {
            // Online mode needs an active network connection.
            ConnectivityManager connectivity = (ConnectivityManager) this.context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean connected = false;
            if (connectivity != null) {
                try {
                    connected = connectivity.getActiveNetworkInfo() != null;
                } catch (Exception e) {
                }
            }
            // Offline in online mode: only the next schedule is set and nothing else is
            // initialised.
            if (!connected) {
                WallpaperHelper.schedule(receiverContext, 2);
                return;
            }
        } else if (!EventNameEncoder.isAvailable(receiverContext)
                && !this.prefs.getBoolean(AppConstants.ONLINE_MODE_KEY, AppConstants.ONLINE_MODE_DEFAULT)) {
            // Offline mode when EventNameEncoder.isAvailable reports false: the error notification
            // is shown and the receiver returns after rescheduling.
            this.showErrorNotification(12345);
            WallpaperHelper.schedule(receiverContext, 2);
            return;
        }

        // These assignments must precede every change path below, because the tasks and methods
        // read these fields.
        this.changeHandler = new Handler(Looper.getMainLooper());
        this.imageDir = new File(this.context.getNoBackupFilesDir(), "images");
        this.database = RoomDatabase.getInstance(this.context);
        this.changeTask = new WallpaperChangeTask(this, 0);
        this.retryHandler = new Handler(Looper.getMainLooper());
        this.retryTask = new WallpaperChangeTask(this, 1);

        boolean changeNow;
        try {
            // Default mode compares with the next change time, other modes with the scheduled
            // change time; a missing or unparsable value throws and leads to the repair below.
            LocalDateTime nextChange = LocalDateTime.parse(
                    this.prefs.getString(AppConstants.CHANGE_MODE_KEY, AppConstants.CHANGE_MODE_DEFAULT).equals(DefaultMode.value)
                            ? this.prefs.getString(AppConstants.NEXT_CHANGE_TIME_KEY, AppConstants.NEXT_CHANGE_TIME_DEFAULT)
                            : this.prefs.getString(AppConstants.SCHEDULED_CHANGE_TIME_KEY,
                                    AppConstants.SCHEDULED_CHANGE_TIME_DEFAULT));
            changeNow = LocalDateTime.now(ZoneId.systemDefault()).isAfter(nextChange);
        } catch (Exception parseError) {
            // The stored schedule could not be read: rebuild the missing entries.
            try {
                if (this.prefs == null) {
                    this.prefs = this.context.getSharedPreferences(this.context.getString(R.string.prefs), 0);
                }

                SharedPreferences.Editor repairEditor = this.prefs.edit();
                repair:
                {
                    // With no scheduled time stored, the start hour and minute are passed to
                    // updateStartTime; in non-default mode the decision then comes from the stored
                    // scheduled time and the repair ends.
                    if (this.prefs.getString(AppConstants.SCHEDULED_CHANGE_TIME_KEY,
                            AppConstants.SCHEDULED_CHANGE_TIME_DEFAULT) == null) {
                        EventNameEncoder.updateStartTime(repairEditor, this.prefs.getInt(AppConstants.START_HOUR_KEY, 0),
                                this.prefs.getInt(AppConstants.START_MINUTE_KEY, 0));
                        if (!this.prefs.getString(AppConstants.CHANGE_MODE_KEY, AppConstants.CHANGE_MODE_DEFAULT)
                                .equals(DefaultMode.value)) {
                            changeNow = LocalDateTime.now(ZoneId.systemDefault()).isAfter(LocalDateTime.parse(
                                    this.prefs.getString(AppConstants.SCHEDULED_CHANGE_TIME_KEY,
                                            AppConstants.SCHEDULED_CHANGE_TIME_DEFAULT)));
                            break repair;
                        }
                    }

                    // From here a change is due unless a comparison below says otherwise; a stored
                    // next change time ends the repair with that answer.
                    changeNow = true;
                    if (this.prefs.getString(AppConstants.NEXT_CHANGE_TIME_KEY,
                            AppConstants.NEXT_CHANGE_TIME_DEFAULT) != null) {
                        break repair;
                    }

                    // With neither time stored, the next change time is seeded with now and a
                    // change is due.
                    if (this.prefs.getString(AppConstants.LAST_CHANGE_TIME_KEY,
                            AppConstants.LAST_CHANGE_TIME_DEFAULT) == null) {
                        repairEditor.putString(AppConstants.NEXT_CHANGE_TIME_KEY,
                                LocalDateTime.now(ZoneId.systemDefault()).toString());
                        repairEditor.apply();
                        this.prefs.getString(AppConstants.CHANGE_MODE_KEY, AppConstants.CHANGE_MODE_DEFAULT)
                                .equals(DefaultMode.value);
                        break repair;
                    }

                    // Otherwise the last change time becomes the next change time; only default
                    // mode compares now against it, other modes keep changeNow true.
                    repairEditor.putString(AppConstants.NEXT_CHANGE_TIME_KEY,
                            this.prefs.getString(AppConstants.LAST_CHANGE_TIME_KEY, AppConstants.LAST_CHANGE_TIME_DEFAULT));
                    repairEditor.apply();
                    if (!this.prefs.getString(AppConstants.CHANGE_MODE_KEY, AppConstants.CHANGE_MODE_DEFAULT)
                            .equals(DefaultMode.value)) {
                        break repair;
                    }

                    changeNow = LocalDateTime.now(ZoneId.systemDefault()).isAfter(LocalDateTime.parse(
                            this.prefs.getString(AppConstants.NEXT_CHANGE_TIME_KEY, AppConstants.NEXT_CHANGE_TIME_DEFAULT)));
                }
            } catch (Exception repairError) {
                // Any failure while repairing means no immediate change on this broadcast.
                changeNow = false;
            }
        }

        // A due change clears queued callbacks and posts both tasks for the main looper, then
        // returns without the dark-mode check.
        if (changeNow) {
            this.changeHandler.removeCallbacksAndMessages(null);
            this.changeHandler.post(this.changeTask);
            this.retryHandler.removeCallbacksAndMessages(null);
            this.retryHandler.post(this.retryTask);
            WallpaperHelper.schedule(receiverContext, 2);
            return;
        }

        if (this.prefs.getBoolean(AppConstants.DARK_MODE_KEY, AppConstants.DARK_MODE_DEFAULT)) {
            // Re-apply the wallpaper when the system dark mode changed since it was set.
            if (this.context.getResources().getBoolean(R.bool.dark_mode_enabled) && !darkModeApplied
                    || !this.context.getResources().getBoolean(R.bool.dark_mode_enabled) && darkModeApplied) {
                // A path inside imageDir means the current wallpaper came from a download, so the
                // kept temp_File_OLD.jpg is re-rendered; if that file is missing nothing is
                // re-applied.
                String currentPath = this.imagePath;
                if (currentPath != null && currentPath.contains(this.imageDir.getAbsolutePath())) {
                    this.imagePath = this.imageDir.getAbsolutePath() + "/temp_File_OLD.jpg";
                    if (new File(this.imagePath).exists()) {
                        // These flags make prepareBitmap decode the kept file as a plain path and
                        // skip EXIF reading.
                        tempFileInUse = true;
                        this.forceReload = false;
                        this.prepareBitmap();
                        Bitmap bitmap = this.wallpaperBitmap;
                        if (bitmap != null && !bitmap.isRecycled()) {
                            // FALSE leaves the stored change times as they are, because this only
                            // redraws the same image.
                            this.applyWallpaper(Boolean.FALSE);
                        }
                    }
                } else {
                    // With no images in WallpaperRotator a full change is posted; otherwise the
                    // current imagePath is re-rendered.
                    ArrayList images = WallpaperRotator.images;
                    if (images == null || images.size() <= 0) {
                        this.changeHandler.removeCallbacksAndMessages(null);
                        this.changeHandler.post(this.changeTask);
                    } else {
                        this.prepareBitmap();
                        Bitmap bitmap = this.wallpaperBitmap;
                        if (bitmap != null && !bitmap.isRecycled()) {
                            this.applyWallpaper(Boolean.FALSE);
                        }
                    }
                }
            }
        } else {
            // Without dark mode only the mode-dependent scheduling is refreshed.
            this.applyRefreshMode();
        }

        // Reached on every non-returning path, including after a re-render that already cleared
        // the retry handler, so a retry is always queued here.
        this.retryHandler.removeCallbacksAndMessages(null);
        this.retryHandler.post(this.retryTask);
        WallpaperHelper.schedule(receiverContext, 2);
    }
}
