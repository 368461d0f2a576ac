/*
 * Builds and paints a live wallpaper from a local image path or URI, and asks Glide for a
 * screen-sized bitmap of a gallery URL. The owning service holds the shared state: target size,
 * intermediate bitmaps, handlers and the runnables that surface callbacks post and cancel.
 * buildWallpaperBitmap decodes, rotates, scales, filters and composes the image into
 * wallpaperBitmap. drawWallpaper paints that bitmap, or reposts the draw runnable while it is
 * missing or recycled. A direct draw outside preview recycles the bitmaps afterwards, so every
 * later paint needs a fresh build, and onSurfaceDestroyed cancels queued work and marks a redraw
 * as pending.
 */
package app.render;

import android.app.UiModeManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import app.async.Cancellable;
import app.cache.CacheStrategy;
import app.crash.CrashReporter;
import app.exif.ExifReader;
import app.filters.ImageFilter;
import app.filters.LevelFilter;
import app.filters.ValueFilter;
import app.gallerystats.GalleryViewModel;
import app.heap.FileUtil;
import app.image.DecodeFormat;
import app.measurement.upload.EventNameEncoder;
import app.tasks.BackgroundTask;
import app.text.PathBuilder;
import app.wallpaper.WallpaperRotator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.awcservice.AutoWallpaperChangerService;
import com.ralvaza.wallpaper.persistence.room.RoomDatabase;
import com.ralvaza.wallpaper.utils.AppConstants;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import cydenia.GalleryDao;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** @noinspection ALL */
public final class WallpaperEngine extends WallpaperService.Engine {
    /**
     * Directory "images" under the no-backup files area, so its contents are left out of automatic
     * backups; loadWallpaper keeps temp_File.jpg and its copy temp_File_OLD.jpg here.
     */
    public final File imagesDir;
    public final RoomDatabase database;
    public final AutoWallpaperChangerService service;
    public final GestureDetector gestureDetector;
    public Canvas canvas;
    /**
     * Asynchronous job handle; loadWallpaper and onSurfaceDestroyed cancel it only while it is
     * running and not done, and then drop the reference either way.
     */
    public Cancellable pendingTask;
    /**
     * When true, buildWallpaperBitmap ignores the service's useDirectPath flag and reads
     * orientation and pixels through the URI-or-path route instead of plain file decoding.
     */
    public boolean forceDecode;
    public int retryCount;
    /**
     * Image id appended to the gallery URL by loadWallpaper; null or empty stops the load and
     * schedules a retry 10 seconds later.
     */
    public String currentPath;
    public String secondaryPath;
    /**
     * Set true when loadWallpaper starts a request and false when it finds no path to request.
     */
    public boolean loading;
    public GalleryDao wallpaperTask;
    /**
     * Set when opening the image source throws FileNotFoundException while its orientation is
     * being read.
     */
    public boolean fileMissing;
    public boolean paused;
    /**
     * Holder captured in onSurfaceCreated; drawWallpaper replaces it with getSurfaceHolder() when
     * its surface is no longer valid.
     */
    public SurfaceHolder surfaceHolder;
    /**
     * Target-size result of buildWallpaperBitmap, painted by drawWallpaper; null or recycled means
     * a rebuild is needed before the next paint.
     */
    public Bitmap wallpaperBitmap;
    public boolean scaled;
    /**
     * Whether the UI mode was night at the last build; one of the filter branches requires it.
     */
    public boolean nightMode;
    /** The previous image id, kept while the next one is fetched. */
    public String currentUrl;

    /**
     * Every handler created here is bound to the main looper, so all runnables posted through them
     * run on the UI thread. The four WallpaperTask runnables, modes 0 to 3, are stored on the
     * service as its draw, resize, reload and retry runnables, so constructing another engine
     * replaces the ones the service already holds.
     */
    public WallpaperEngine(AutoWallpaperChangerService wallpaperService) {
        wallpaperService.super();
        this.service = wallpaperService;
        this.imagesDir = new File(wallpaperService.getApplicationContext().getNoBackupFilesDir(), "images");
        this.database = RoomDatabase.getInstance(wallpaperService.getApplicationContext());
        this.pendingTask = null;
        this.forceDecode = false;
        this.retryCount = 0;
        this.currentPath = "";
        this.secondaryPath = "";
        this.loading = false;
        this.fileMissing = false;
        this.paused = false;
        this.wallpaperBitmap = null;
        this.scaled = false;
        this.nightMode = false;
        wallpaperService.drawRunnable = new WallpaperTask(this, 0);
        wallpaperService.uiHandler = new Handler(Looper.getMainLooper());
        wallpaperService.resizeRunnable = new WallpaperTask(this, 1);
        wallpaperService.reloadRunnable = new WallpaperTask(this, 2);
        wallpaperService.loadHandler = new Handler(Looper.getMainLooper());
        // onTouchEvent feeds every touch into this detector; the listener in mode 0 decides what a
        // gesture does.
        this.gestureDetector = new GestureDetector(wallpaperService.getApplicationContext(), new WallpaperGestureListener(this, 0));
        wallpaperService.retryHandler = new Handler(Looper.getMainLooper());
        wallpaperService.retryRunnable = new WallpaperTask(this, 3);
    }

    /**
     * The matrix rotates around the origin and createBitmap maps the result back into view, so 90
     * or 270 degrees swap the sides, e.g. 4000x3000 becomes 3000x4000. Filtering is on. A new
     * bitmap is returned and the source stays with the caller.
     */
    public static Bitmap rotateBitmap(Bitmap source, float degrees) {
        Matrix m = new Matrix();
        m.postRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
    }

    public final void loadWallpaper() {
        // Only one request may be in flight: an unfinished earlier one is cancelled before a new
        // one starts.
        if (pendingTask != null) {
            if (pendingTask.isRunning() && !pendingTask.isDone()) {
                pendingTask.cancel();
            }
            pendingTask = null;
        }

        // With no id to fetch, the temp image is removed and the service-wide direct-path flag
        // cleared. Any queued retry is dropped so only one retryRunnable waits, firing 10,000 ms
        // later.
        if (currentPath == null || currentPath.isEmpty()) {
            final File tempFile = new File(imagesDir.getAbsolutePath(), "temp_File.jpg");
            loading = false;
            AutoWallpaperChangerService.useDirectPath = false;
            if (tempFile.exists()) {
                tempFile.delete();
            }
            service.retryHandler.removeCallbacksAndMessages(null);
            service.retryHandler.postDelayed(service.retryRunnable, 10000);
            return;
        }

        loading = true;

        if (!imagesDir.exists()) {
            imagesDir.mkdirs();
        }
        if (!imagesDir.exists()) {
            imagesDir.mkdirs();
        }

        // An existing temp image is copied to temp_File_OLD.jpg before the temp file is deleted,
        // so the last fetched image survives while the new one is requested. A failed copy is
        // ignored and the deletion still happens.
        final File tempFile = new File(imagesDir.getAbsolutePath(), "temp_File.jpg");
        if (tempFile.exists()) {
            try {
                final File oldTempFile = new File(imagesDir.getAbsolutePath(), "temp_File_OLD.jpg");
                if (oldTempFile.exists()) {
                    oldTempFile.delete();
                }
                // Both channels close when the block ends; transferFrom copies the full source
                // size starting at offset 0, over any earlier backup.
                try (final FileChannel src = new FileInputStream(tempFile).getChannel();
                     final FileChannel dst = new FileOutputStream(oldTempFile).getChannel()) {
                    if (dst != null && src != null) {
                        dst.transferFrom(src, 0, src.size());
                    }
                }
            } catch (IOException e) {
                e.getMessage();
            }
        }

        File deleteTempFile = new File(imagesDir, "temp_File.jpg");
        if (deleteTempFile.exists()) {
            deleteTempFile.delete();
        }

        // The base is GalleryViewModel.encodedStringC passed through WallpaperUtils.decodeCodes,
        // with the path built from the current id appended.
        final String baseUrl = WallpaperUtils.decodeCodes(GalleryViewModel.encodedStringC);
        final String galleryUrl;
        // Variant 1 of the path is always used when the key1551 preference is on. Otherwise
        // nextInt(5) returns 1 for one value in five, so about 20 percent of loads still take
        // variant 1 and the rest take variant 0.
        if (service.preferences.getBoolean(AppConstants.key1551, AppConstants.falseFlagSecond)) {
            galleryUrl = FileUtil.newBuilder(baseUrl).append(PathBuilder.buildPath(1, currentPath)).toString();
        } else if (new Random().nextInt(5) == 1) {
            galleryUrl = FileUtil.newBuilder(baseUrl).append(PathBuilder.buildPath(1, currentPath)).toString();
        } else {
            galleryUrl = FileUtil.newBuilder(baseUrl).append(PathBuilder.buildPath(0, currentPath)).toString();
        }

        // The display size is read again on each load, so rotation or display changes are picked
        // up.
        updateScreenSize();
        int requestedHeight = service.longSide;
        int requestedWidth = service.shortSide;
        // updateScreenSize's fallback can store a landscape pair, and the swap keeps the request
        // portrait. Example: a fallback reading of width 2400 and height 1080 gives shortSide 2400
        // and longSide 1080, and the swap requests 1080 wide by 2400 high.
        if (requestedHeight < requestedWidth) {
            requestedHeight = service.shortSide;
            requestedWidth = service.longSide;
        }
        // centerCrop with override makes Glide crop to exactly the requested size. ARGB_8888 with
        // hardware bitmaps disallowed keeps the pixels usable on software canvases and by filters.
        final RequestBuilder<Bitmap> request = Glide.with(this.service).asBitmap().load(galleryUrl).centerCrop()
            .diskCacheStrategy(CacheStrategy.defaultStrategy).override(requestedWidth, requestedHeight).format(DecodeFormat.PREFER_ARGB_8888).disallowHardwareConfig();
        // The decoded result is delivered asynchronously to an ImageLoadTarget in mode 0.
        request.into(new ImageLoadTarget(this, 0));
    }

    /**
     * Stores the real display size, system bars included, on the service with the longer side as
     * longSide. For example, a 2400x1080 landscape reading gives longSide 2400 and shortSide 1080.
     */
    public final void updateScreenSize() {
        final WindowManager wm = (WindowManager)this.service.getApplication().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            int height = point.y;
            int width = point.x;
            if (height > width) {
                this.service.longSide = height;
                this.service.shortSide = width;
                return;
            }
            this.service.shortSide = height;
            this.service.longSide = width;
            return;
        }
        // Without a WindowManager the system metrics are stored unordered, so shortSide can exceed
        // longSide here; loadWallpaper swaps them back.
        this.service.shortSide = Resources.getSystem().getDisplayMetrics().widthPixels;
        this.service.longSide = Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Turns the service's current image into wallpaperBitmap at the target size. It reads the
     * orientation, then decodes either the full image with rotation or only the bounds followed by
     * a sampled decode, scales for fill or fit, applies the preference filters, and composes the
     * result on black. Any exception ends the build, removes queued retries outside preview and
     * leaves wallpaperBitmap as it was; WallpaperRotator.status is reset only on success.
     */
    public final void buildWallpaperBitmap() {
        int rotationDegrees;
        BitmapFactory.Options options;
        try {
            updateScreenSize();
            // On devices whose manufacturer string contains samsung or oneplus, the target size is
            // forced back to the screen size whenever the two differ.
            if (((Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).contains("samsung") || Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).contains("oneplus")) && (AutoWallpaperChangerService.getTargetWidth(this.service) != AutoWallpaperChangerService.getScreenWidth(this.service) || AutoWallpaperChangerService.getTargetHeight(this.service) != AutoWallpaperChangerService.getScreenHeight(this.service)))) {
                AutoWallpaperChangerService.setTargetWidth(this.service, AutoWallpaperChangerService.getScreenWidth(this.service));
                AutoWallpaperChangerService.setTargetHeight(this.service, AutoWallpaperChangerService.getScreenHeight(this.service));
            }
            // Direct-path decoding skips orientation reading entirely, so those images are never
            // rotated.
            if (AutoWallpaperChangerService.useDirectPath && !this.forceDecode) {
                rotationDegrees = -1;
            } else {
                try {
                    ExifReader ei;
                    // From API 29 the stored path is parsed as a content URI and opened through
                    // the content resolver; below that it is read as a plain file path.
                    if (Build.VERSION.SDK_INT >= 29) {
                        try (InputStream stream = this.service.getContentResolver().openInputStream(Uri.parse(AutoWallpaperChangerService.getImagePath(this.service)))) {
                            ei = new ExifReader(stream);
                        }
                    } else {
                        ei = new ExifReader(AutoWallpaperChangerService.getImagePath(this.service));
                    }
                    // Orientation 1 gives 0 degrees, and 3, 6 and 8 give 180, 90 and 270. Any
                    // other value gives -1, which takes the same unrotated route as 0.
                    switch (ei.getOrientation()) {
                        case 1:
                            rotationDegrees = 0;
                            break;
                        case 3:
                            rotationDegrees = 180;
                            break;
                        case 6:
                            rotationDegrees = 90;
                            break;
                        case 8:
                            rotationDegrees = 270;
                            break;
                        default:
                            rotationDegrees = -1;
                            break;
                    }
                } catch (Exception e) {
                    // A missing file clears the image path and state, drops the retry, secondary
                    // and main handler queues, and posts the service's load runnable 200 ms later.
                    // Every exception is recorded, and the build then continues unrotated.
                    if ((e instanceof FileNotFoundException)) {
                        AutoWallpaperChangerService.clearImagePath(this.service);
                        fileMissing = true;
                        if (AutoWallpaperChangerService.getRetryHandler(this.service) != null) {
                            AutoWallpaperChangerService.getRetryHandler(this.service).removeCallbacksAndMessages(null);
                        }
                        if (AutoWallpaperChangerService.getSecondaryHandler(this.service) != null) {
                            AutoWallpaperChangerService.getSecondaryHandler(this.service).removeCallbacksAndMessages(null);
                        }
                        AutoWallpaperChangerService.getMainHandler(this.service).removeCallbacksAndMessages(null);
                        AutoWallpaperChangerService.getMainHandler(this.service).postDelayed(AutoWallpaperChangerService.getLoadRunnable(this.service), 200);
                        AutoWallpaperChangerService.resetImageState(this.service);
                    }
                    CrashReporter.getInstance().recordException(e);
                    rotationDegrees = -1;
                }
            }
            options = new BitmapFactory.Options();
            float srcWidth;
            float srcHeight;
            boolean decodeSampled;
            // Any rotation decodes the whole image without sampling, converts it to ARGB_8888 if
            // needed and rotates it. The sizes are read from the rotated bitmap, so the scaling
            // below works on the upright dimensions.
            if (rotationDegrees == 90 || rotationDegrees == 180 || rotationDegrees == 270) {
                if (Build.VERSION.SDK_INT >= 29) {
                    try (InputStream stream2 = this.service.getContentResolver().openInputStream(Uri.parse(AutoWallpaperChangerService.getImagePath(this.service)))) {
                        AutoWallpaperChangerService.setOriginalBitmap(this.service, BitmapFactory.decodeStream(stream2));
                    }
                } else {
                    AutoWallpaperChangerService.setOriginalBitmap(this.service, BitmapFactory.decodeFile(AutoWallpaperChangerService.getImagePath(this.service)));
                }
                // copy returns a new mutable ARGB_8888 bitmap that replaces the original on the
                // service; the earlier decode is not recycled here.
                if (AutoWallpaperChangerService.getOriginalBitmap(this.service).getConfig() != Bitmap.Config.ARGB_8888) {
                    AutoWallpaperChangerService.setOriginalBitmap(this.service, AutoWallpaperChangerService.getOriginalBitmap(this.service).copy(Bitmap.Config.ARGB_8888, true));
                }
                AutoWallpaperChangerService.setDecodedBitmap(this.service, rotateBitmap(AutoWallpaperChangerService.getOriginalBitmap(this.service), (float)rotationDegrees));
                srcWidth = (float)AutoWallpaperChangerService.getDecodedBitmap(this.service).getWidth();
                srcHeight = (float)AutoWallpaperChangerService.getDecodedBitmap(this.service).getHeight();
                decodeSampled = false;

            } else {
                // in order to allow efficient memory management, we get the dimensions first
                options.inJustDecodeBounds = true;
                // The bounds pass fills only outWidth and outHeight without allocating pixels; the
                // real decode further down takes the same route again with the same options.
                if (AutoWallpaperChangerService.useDirectPath && !this.forceDecode) {
                    BitmapFactory.decodeFile(AutoWallpaperChangerService.getImagePath(this.service), options);
                } else if (Build.VERSION.SDK_INT >= 29) {
                    InputStream stream3 = this.service.getContentResolver().openInputStream(Uri.parse(AutoWallpaperChangerService.getImagePath(this.service)));
                    BitmapFactory.decodeStream(stream3, null, options);
                    stream3.close();
                } else {
                    BitmapFactory.decodeFile(AutoWallpaperChangerService.getImagePath(this.service), options);
                }
                srcWidth = (float)options.outWidth;
                srcHeight = (float)options.outHeight;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                options.inDither = false;
                options.inJustDecodeBounds = false;
                // The sample size is computed from the bounds and the target size; with
                // inJustDecodeBounds now false, the next decode with these options allocates
                // ARGB_8888 pixels.
                options.inSampleSize = AutoWallpaperChangerService.computeSampleSize(options, AutoWallpaperChangerService.getTargetWidth(this.service), AutoWallpaperChangerService.getTargetHeight(this.service));
                decodeSampled = true;
            }
            boolean x;
            // Fill is the default. With the fill-screen preference off, fill is still chosen for
            // paths containing Pictures/<app_folder>/, and fit is used otherwise or when resolving
            // the path throws.
            if (AutoWallpaperChangerService.getPreferences(this.service).getBoolean(AppConstants.keyFillScreen, true)) {
                x = true;
            } else {
                x = false;
                try {
                    if (Build.VERSION.SDK_INT >= 29) {
                        x = WallpaperUtils.getFilePathFromUri(this.service, Uri.parse(AutoWallpaperChangerService.getImagePath(this.service))).contains(Environment.DIRECTORY_PICTURES + File.separator + this.service.getString(R.string.app_folder) + File.separator);
                    } else {
                        x = AutoWallpaperChangerService.getImagePath(this.service).contains(Environment.DIRECTORY_PICTURES + File.separator + this.service.getString(R.string.app_folder) + File.separator);
                    }
                } catch (Exception e2) {
                }
            }
            float scaledHeight;
            float scaledWidth;
            int offsetX;
            int offsetY;
            if (x) {
                // scale to the target width, then grow until both sides cover the target, and center the crop
                scaledHeight = (int)(srcHeight / (srcWidth / AutoWallpaperChangerService.getTargetWidth(this.service)));
                scaledWidth = AutoWallpaperChangerService.getTargetWidth(this.service);
                // Example: source 2160x2400 into target 1080x2400. The width ratio 2.0 gives
                // scaledHeight 1200. Since 1200 < 2400, ratio 0.5 makes the height 2400 and the
                // width 2160. Then offsetX = (2160 - 1080) / 2 = 540 and offsetY = 0. The int
                // casts truncate fractions.
                if (scaledHeight < AutoWallpaperChangerService.getTargetHeight(this.service)) {
                    float ratio = scaledHeight / AutoWallpaperChangerService.getTargetHeight(this.service);
                    scaledHeight = AutoWallpaperChangerService.getTargetHeight(this.service);
                    scaledWidth = (int)(scaledWidth / ratio);
                }
                if (scaledWidth < AutoWallpaperChangerService.getTargetWidth(this.service)) {
                    float ratio = scaledWidth / AutoWallpaperChangerService.getTargetWidth(this.service);
                    scaledWidth = AutoWallpaperChangerService.getTargetWidth(this.service);
                    scaledHeight = (int)(scaledHeight / ratio);
                }
                // The offsets centre the target-size window inside the scaled image, and stay 0 on
                // a side that already matches the target.
                if (scaledWidth > AutoWallpaperChangerService.getTargetWidth(this.service) && scaledWidth - AutoWallpaperChangerService.getTargetWidth(this.service) > 0.0f) {
                    offsetX = (int)(scaledWidth - AutoWallpaperChangerService.getTargetWidth(this.service)) / 2;
                } else {
                    offsetX = 0;
                }
                if (scaledHeight > AutoWallpaperChangerService.getTargetHeight(this.service) && scaledHeight - AutoWallpaperChangerService.getTargetHeight(this.service) > 0.0f) {
                    offsetY = (int)(scaledHeight - AutoWallpaperChangerService.getTargetHeight(this.service)) / 2;
                } else {
                    offsetY = 0;
                }
            } else {
                // fit inside the target and center it
                float ratio = srcHeight / srcWidth;
                // Example: source 2000x1000 into 1080x2400. The ratio 0.5 is not above 2400/1080,
                // about 2.22, so the image becomes 1080 wide and 540 high, with offsetY = 1200 -
                // 270 = 930 and bars above and below.
                if (!(ratio > (float)AutoWallpaperChangerService.getTargetHeight(this.service) / AutoWallpaperChangerService.getTargetWidth(this.service))) {
                    scaledHeight = AutoWallpaperChangerService.getTargetWidth(this.service) * ratio;
                    scaledWidth = AutoWallpaperChangerService.getTargetWidth(this.service);
                    offsetY = (int)(AutoWallpaperChangerService.getTargetHeight(this.service) / 2 - scaledHeight / 2.0f);
                    offsetX = 0;
                } else {
                    // Images taller in proportion than the target fill the height instead, and
                    // offsetX centres them horizontally, leaving bars at the sides.
                    scaledWidth = srcWidth / srcHeight * AutoWallpaperChangerService.getTargetHeight(this.service);
                    scaledHeight = AutoWallpaperChangerService.getTargetHeight(this.service);
                    offsetX = (int)(AutoWallpaperChangerService.getTargetWidth(this.service) / 2 - scaledWidth / 2.0f);
                    offsetY = 0;
                }
            }
            // The sampled decode reuses the prepared options, then createScaledBitmap, unfiltered,
            // brings it to the computed size.
            if (decodeSampled) {
                if (AutoWallpaperChangerService.useDirectPath && !this.forceDecode) {
                    AutoWallpaperChangerService.setSampledBitmap(this.service, BitmapFactory.decodeFile(AutoWallpaperChangerService.getImagePath(this.service), options));
                } else if (Build.VERSION.SDK_INT >= 29) {
                    InputStream inputStream = this.service.getContentResolver().openInputStream(Uri.parse(AutoWallpaperChangerService.getImagePath(this.service)));
                    AutoWallpaperChangerService.setSampledBitmap(this.service, BitmapFactory.decodeStream(inputStream, null, options));
                    inputStream.close();
                } else {
                    AutoWallpaperChangerService.setSampledBitmap(this.service, BitmapFactory.decodeFile(AutoWallpaperChangerService.getImagePath(this.service), options));
                }
                AutoWallpaperChangerService.setScaledBitmap(this.service, Bitmap.createScaledBitmap(AutoWallpaperChangerService.getSampledBitmap(this.service), (int)scaledWidth, (int)scaledHeight, false));
                // Fill mode cuts the target-size window at the offsets; fit mode keeps the whole
                // scaled image and applies the offsets only when composing.
                if (x) {
                    AutoWallpaperChangerService.setCurrentBitmap(this.service, Bitmap.createBitmap(AutoWallpaperChangerService.getScaledBitmap(this.service), offsetX, offsetY, AutoWallpaperChangerService.getTargetWidth(this.service), AutoWallpaperChangerService.getTargetHeight(this.service)));
                } else {
                    AutoWallpaperChangerService.setCurrentBitmap(this.service, Bitmap.createBitmap(AutoWallpaperChangerService.getScaledBitmap(this.service), 0, 0, (int)scaledWidth, (int)scaledHeight));
                }
            } else {
                AutoWallpaperChangerService.setScaledBitmap(this.service, Bitmap.createScaledBitmap(AutoWallpaperChangerService.getDecodedBitmap(this.service), (int)scaledWidth, (int)scaledHeight, false));
                if (x) {
                    AutoWallpaperChangerService.setCurrentBitmap(this.service, Bitmap.createBitmap(AutoWallpaperChangerService.getScaledBitmap(this.service), offsetX, offsetY, AutoWallpaperChangerService.getTargetWidth(this.service), AutoWallpaperChangerService.getTargetHeight(this.service)));
                } else {
                    AutoWallpaperChangerService.setCurrentBitmap(this.service, Bitmap.createBitmap(AutoWallpaperChangerService.getScaledBitmap(this.service), 0, 0, (int)scaledWidth, (int)scaledHeight));
                }
            }

            // Night mode is read once per build, and the second filter branch depends on it.
            nightMode = ((UiModeManager)this.service.getSystemService(Context.UI_MODE_SERVICE)).getNightMode() == UiModeManager.MODE_NIGHT_YES;

            // The first branch runs when key1568 is on and key1571 is off. The second runs only
            // with key1571 on and the UI in night mode. Both map key1569 to a ValueFilter in mode
            // 2, e.g. 40 gives -0.4, and only one branch runs per build.
            AutoWallpaperChangerService.filtersApplied = false;
            if (AutoWallpaperChangerService.getPreferences(this.service).getBoolean(AppConstants.key1568, AppConstants.falseFlagSeventh) && !AutoWallpaperChangerService.getPreferences(this.service).getBoolean(AppConstants.key1571, AppConstants.falseFlagEighth)) {
                ImageFilter filter = new ImageFilter(this.service.getApplicationContext());
                filter.addStep(new ValueFilter(2, -(((float)AutoWallpaperChangerService.getPreferences(this.service).getInt(AppConstants.key1569, 0)) / 100.0f)));
                AutoWallpaperChangerService.setCurrentBitmap(this.service, filter.process(AutoWallpaperChangerService.getCurrentBitmap(this.service)));
            } else if (AutoWallpaperChangerService.getPreferences(this.service).getBoolean(AppConstants.key1571, AppConstants.falseFlagEighth) && !AutoWallpaperChangerService.filtersApplied && nightMode) {
                ImageFilter filter2 = new ImageFilter(this.service.getApplicationContext());
                if (AutoWallpaperChangerService.getPreferences(this.service).getInt(AppConstants.key1569, 0) == 0) {
                    filter2.addStep(new ValueFilter(2, 0.0f));
                } else {
                    filter2.addStep(new ValueFilter(2, -(((float)AutoWallpaperChangerService.getPreferences(this.service).getInt(AppConstants.key1569, 0)) / 100.0f)));
                }
                AutoWallpaperChangerService.setCurrentBitmap(this.service, filter2.process(AutoWallpaperChangerService.getCurrentBitmap(this.service)));
                AutoWallpaperChangerService.filtersApplied = true;
            }
            // A positive key1570 adds a LevelFilter after either branch, e.g. 25 gives 0.25; zero
            // or negative skips it.
            if (AutoWallpaperChangerService.getPreferences(this.service).getInt(AppConstants.key1570, 0) > 0) {
                ImageFilter filter3 = new ImageFilter(this.service.getApplicationContext());
                filter3.addStep(new LevelFilter(((float)AutoWallpaperChangerService.getPreferences(this.service).getInt(AppConstants.key1570, 0)) / 100.0f));
                AutoWallpaperChangerService.setCurrentBitmap(this.service, filter3.process(AutoWallpaperChangerService.getCurrentBitmap(this.service)));
            }
            // Composition starts from a black target-size canvas, so fit mode leaves black bars
            // around the image.
            wallpaperBitmap = Bitmap.createBitmap(AutoWallpaperChangerService.getTargetWidth(this.service), AutoWallpaperChangerService.getTargetHeight(this.service), Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(wallpaperBitmap);
            canvas2.drawColor(this.service.getResources().getColor(R.color.black));
            // A null or recycled current bitmap leaves the wallpaper plain black.
            if (AutoWallpaperChangerService.getCurrentBitmap(this.service) != null && !AutoWallpaperChangerService.getCurrentBitmap(this.service).isRecycled()) {
                if (x) {
                    canvas2.drawBitmap(AutoWallpaperChangerService.getCurrentBitmap(this.service), 0.0f, 0.0f, null);
                } else {
                    canvas2.drawBitmap(AutoWallpaperChangerService.getCurrentBitmap(this.service), (float)offsetX, (float)offsetY, null);
                }
            }
            // Reached only when every step above succeeded.
            WallpaperRotator.status = 0;
        } catch (IOException e3) {
            if (AutoWallpaperChangerService.getRetryHandler(this.service) != null && !isPreview()) {
                AutoWallpaperChangerService.getRetryHandler(this.service).removeCallbacksAndMessages(null);
            }
        } catch (Exception e4) {
            if (AutoWallpaperChangerService.getRetryHandler(this.service) != null && !isPreview()) {
                AutoWallpaperChangerService.getRetryHandler(this.service).removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Chooses between three outcomes. With no usable bitmap it reposts the draw runnable. In
     * preview, or with key1573 off, it draws at once. Otherwise it hands the work to the reload
     * runnable. With cancelTasks true it also stores the next change time.
     */
    public final void drawWallpaper(Boolean cancelTasks) {
        AutoWallpaperChangerService.needsRefresh = false;
        try {
            SharedPreferences.Editor preferencesEditor = this.service.preferences.edit();
            // The draw runnable is retried in 500 ms, replacing anything already queued on
            // drawHandler.
            if (this.wallpaperBitmap == null || this.wallpaperBitmap.isRecycled()) {
                this.service.drawHandler.removeCallbacksAndMessages(null);
                this.service.drawHandler.postDelayed(this.service.drawRunnable, 500);
            } else if (isPreview() || !this.service.preferences.getBoolean(AppConstants.key1573, true)) {
                this.service.drawScheduled = false;
                if (this.service.loadHandler != null && !isPreview()) {
                    this.service.loadHandler.removeCallbacksAndMessages(null);
                }
                // A holder whose surface became invalid is refreshed from the engine before
                // locking.
                if (this.surfaceHolder != null && !this.surfaceHolder.getSurface().isValid()) {
                    this.surfaceHolder = getSurfaceHolder();
                }
                if (this.surfaceHolder != null && this.surfaceHolder.getSurface().isValid()) {
                    // lockCanvas can return null, in which case nothing is painted; every
                    // successful lock is paired with unlockCanvasAndPost.
                    this.canvas = this.surfaceHolder.lockCanvas();
                    if (this.canvas != null) {
                        this.canvas.save();
                        this.canvas.scale(1.0f, 1.0f);
                        this.canvas.drawBitmap(wallpaperBitmap, 0.0f, 0.0f, null);
                        this.canvas.restore();
                        this.surfaceHolder.unlockCanvasAndPost(this.canvas);
                    }
                }
                // The flag makes the next hand-off to reloadRunnable wait 500 ms. Recycling means
                // a later call finds wallpaperBitmap recycled and goes back through the draw
                // runnable.
                this.service.redrawPending = true;
                recycleBitmaps();
            } else {
                this.service.loadHandler.removeCallbacksAndMessages(null);
                // After a pending redraw the reload waits 500 ms once and the flag is cleared;
                // otherwise it is posted at once.
                if (this.service.redrawPending) {
                    this.service.loadHandler.postDelayed(this.service.reloadRunnable, 500);
                    this.service.redrawPending = false;
                } else {
                    this.service.loadHandler.post(this.service.reloadRunnable);
                }
            }

            // cancelTasks is a Boolean, so null throws on unboxing here and lands in the catch,
            // which retries in 5 s.
            if (cancelTasks) {
                this.service.drawHandler.removeCallbacks(this.service.drawRunnable);
                if (!isPreview()) {
                    // key1553 stores now plus key1555 seconds, converted to milliseconds, as
                    // LocalDateTime text. The default 3600 gives 3,600,000 ms, one hour later;
                    // values above 2,147,483 overflow the int product.
                    preferencesEditor.putString(AppConstants.key1553, LocalDateTime.now(ZoneId.systemDefault()).plus(this.service.preferences.getInt(AppConstants.key1555, 3600) * 1000, ChronoUnit.MILLIS).toString());
                    preferencesEditor.apply();
                    // key1557 and key1558 go to EventNameEncoder.storeTime on the same editor, and
                    // key1554 records when this draw happened.
                    final int m = this.service.preferences.getInt(AppConstants.key1557, 0);
                    final int h = this.service.preferences.getInt(AppConstants.key1558, 0);
                    EventNameEncoder.storeTime(preferencesEditor, m, h);
                    preferencesEditor.putString(AppConstants.key1554, LocalDateTime.now(ZoneId.systemDefault()).toString());
                    preferencesEditor.apply();
                }
            }
        } catch (Exception e2) {
            // Errors are recorded outside preview, and the draw is retried after 5000 ms when the
            // handler and runnable exist.
            if (!isPreview()) {
                CrashReporter.getInstance().recordException(e2);
            }
            if (this.service.drawHandler != null && this.service.drawRunnable != null) {
                this.service.drawHandler.removeCallbacksAndMessages(null);
                this.service.drawHandler.postDelayed(this.service.drawRunnable, 5000);
            }
            e2.getMessage();
        }
    }

    /**
     * From API 29, asks the media scanner to index each folder listed in key1572, or the app's
     * Pictures folder when the list is empty. Then, on every version, it deletes the .nomedia
     * markers in the storage root, in Pictures and in Pictures/<app_folder>, which would otherwise
     * hide those folders from media indexing.
     */
    public final void cleanupNoMediaFiles() {
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                Set<String> stringSet = new HashSet<>();
                stringSet = this.service.preferences.getStringSet(AppConstants.key1572, Collections.emptySet());
                ArrayList<String> collection = new ArrayList<>();
                if (stringSet == null || stringSet.isEmpty()) {
                    collection.add(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/" + this.service.getApplicationContext().getString(R.string.app_folder));
                } else {
                    collection.addAll(stringSet);
                }
                String[] strArr = new String[collection.size()];
                String absolutePath2 = Environment.getExternalStorageDirectory().getAbsolutePath();
                // Entries already under the storage root are kept; others are resolved beneath it,
                // e.g. "Pictures/Foo" becomes root + "/Pictures/Foo".
                for (int i2 = 0; i2 < collection.size(); i2++) {
                    if (absolutePath2 == null || absolutePath2.isEmpty()) {
                        strArr[i2] = collection.get(i2);
                    } else if (collection.get(i2).startsWith(absolutePath2)) {
                        strArr[i2] = collection.get(i2);
                    } else {
                        strArr[i2] = new File(absolutePath2, collection.get(i2)).getAbsolutePath();
                    }
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    // The completion callback is null, so scan results are not observed;
                    // exceptions are recorded.
                    MediaScannerConnection.scanFile(this.service.getApplicationContext(), strArr, new String[]{"Image/jpg", "image/jpeg", "image/png"}, null);
                }
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
            }
        }
        // Each marker is deleted only if present, and any failure is swallowed.
        try {
            final File picturesNoMedia = new File(Environment.getExternalStorageDirectory(), "Pictures/.nomedia");
            if (picturesNoMedia.exists()) {
                picturesNoMedia.delete();
            }
            final File appFolderNoMedia = new File(Environment.getExternalStorageDirectory(), "Pictures/" + this.service.getString(R.string.app_folder) + "/.nomedia");
            if (appFolderNoMedia.exists()) {
                appFolderNoMedia.delete();
            }
            final File rootNoMedia = new File(Environment.getExternalStorageDirectory(), ".nomedia");
            if (rootNoMedia.exists()) {
                rootNoMedia.delete();
            }
        } catch (Exception e2) {

        }
    }

    /**
     * Does nothing in preview. Otherwise it recycles each intermediate bitmap held by the service,
     * and wallpaperBitmap, that exists and is not yet recycled, so a second call is harmless. The
     * service's current bitmap is not among them.
     */
    public final void recycleBitmaps() {
        if (isPreview()) {
            return;
        }
        if (this.service.originalBitmap != null && !this.service.originalBitmap.isRecycled()) {
            this.service.originalBitmap.recycle();
        }
        if (this.wallpaperBitmap != null && !this.wallpaperBitmap.isRecycled()) {
            this.wallpaperBitmap.recycle();
        }
        if (this.service.rotatedBitmap != null && !this.service.rotatedBitmap.isRecycled()) {
            this.service.rotatedBitmap.recycle();
        }
        if (this.service.sampledBitmap != null && !this.service.sampledBitmap.isRecycled()) {
            this.service.sampledBitmap.recycle();
        }
        if (this.service.decodedBitmap != null && !this.service.decodedBitmap.isRecycled()) {
            this.service.decodedBitmap.recycle();
        }
        if (this.service.scaledBitmap != null && !this.service.scaledBitmap.isRecycled()) {
            this.service.scaledBitmap.recycle();
        }
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public final void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Records the new surface size and drops queued loads and UI work, and queued draws unless a
     * redraw is pending. A resize runnable is posted 250 ms later only when the engine is visible
     * and no redraw is pending.
     */
    @Override // android.service.wallpaper.WallpaperService.Engine
    public final void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        super.onSurfaceChanged(surfaceHolder, format, width, height);
        this.service.surfaceWidth = width;
        this.service.surfaceHeight = height;
        if (this.service.loadHandler != null) {
            this.service.loadHandler.removeCallbacksAndMessages(null);
        }
        if (!this.service.redrawPending && this.service.drawHandler != null) {
            this.service.drawHandler.removeCallbacksAndMessages(null);
        }
        if (this.service.uiHandler != null) {
            this.service.uiHandler.removeCallbacksAndMessages(null);
        }
        AutoWallpaperChangerService.needsRefresh = true;
        if (this.service.redrawPending || !isVisible()) {
            return;
        }
        this.service.uiHandler.postDelayed(this.service.resizeRunnable, 250);
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public final void onSurfaceCreated(SurfaceHolder surfaceHolder) {
        // The holder is stored before the draw runnable is queued, because drawWallpaper paints
        // through it.
        this.surfaceHolder = surfaceHolder;
        if (!isPreview()) {
            // surfaceActive follows only the real wallpaper, never a preview.
            AutoWallpaperChangerService.surfaceActive = true;
        }
        // If reading the frame fails, the stored surface sizes stay as they were.
        try {
            Rect frame = surfaceHolder.getSurfaceFrame();
            this.service.surfaceWidth = frame.width();
            this.service.surfaceHeight = frame.height();
        } catch (Exception e) {
        }
        if (this.service.drawHandler == null) {
            this.service.drawHandler = new Handler(Looper.getMainLooper());
        }
        if (this.service.drawHandler != null) {
            this.service.drawHandler.removeCallbacksAndMessages(null);
            // A preview draws at once; the real wallpaper waits 2000 ms, replacing anything
            // already queued.
            if (isPreview()) {
                this.service.drawHandler.post(this.service.drawRunnable);
            } else {
                this.service.drawHandler.postDelayed(this.service.drawRunnable, 2000);
            }
        }
        super.onSurfaceCreated(surfaceHolder);
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public final void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Cancels the pending request and clears every handler queue, except loadHandler in
        // preview, then frees the bitmaps. Setting redrawPending makes the next onSurfaceChanged
        // skip its resize post and makes the next reload hand-off wait 500 ms.
        if (!isPreview()) {
            AutoWallpaperChangerService.surfaceActive = false;
        }
        if (this.pendingTask != null) {
            if (this.pendingTask.isRunning() && !this.pendingTask.isDone()) {
                this.pendingTask.cancel();
            }
            this.pendingTask = null;
        }
        if (this.service.drawHandler != null) {
            this.service.drawHandler.removeCallbacksAndMessages(null);
        }
        if (this.service.loadHandler != null && !isPreview()) {
            this.service.loadHandler.removeCallbacksAndMessages(null);
        }
        if (this.service.uiHandler != null) {
            this.service.uiHandler.removeCallbacksAndMessages(null);
        }
        if (this.service.retryHandler != null) {
            this.service.retryHandler.removeCallbacksAndMessages(null);
        }
        recycleBitmaps();
        WallpaperRotator.status = 0;
        this.service.redrawPending = true;
        super.onSurfaceDestroyed(surfaceHolder);
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public final void onTouchEvent(MotionEvent motionEvent) {
        if (this.gestureDetector != null) {
            this.gestureDetector.onTouchEvent(motionEvent);
        }
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public final void onVisibilityChanged(boolean visible) {
        // Each change gets a new single-thread executor that runs BackgroundTask in mode 7 with
        // the visibility flag. shutdown lets that one task finish and then ends the thread, so the
        // work runs off the UI thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new BackgroundTask(7, this, visible));
        executor.shutdown();
    }


    /** A hint text is on screen in place of an image: it is not drawn again while it stays. */
    public final void onMessageShown() {
        this.paused = true;
    }
}
