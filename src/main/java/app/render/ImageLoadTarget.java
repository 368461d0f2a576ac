/*
 * Glide calls either onResourceReady or onLoadFailed, and kind decides how owner is cast and what
 * follows. Kinds 0 and 1 share saveTempFile, which always writes to the same file name in the
 * owner's directory. Each of the two has its own retry helper that reschedules on the owner's
 * retry handler. Kinds 2 and 3 only hand the bitmap, or the failure, back to their fragment and
 * schedule nothing.
 */
package app.render;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralvaza.wallpaper.awcservice.AutoWallpaperChangerService;
import com.ralvaza.wallpaper.awcservice.receiver.AutoWallpaperChanger_Receiver;
import com.ralvaza.wallpaper.fragments.imagescreens.FiltersFragment;
import com.ralvaza.wallpaper.fragments.imagescreens.ImageSetterFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.imagedisplay.WallpaperSetterTask;

/**
 * Glide bitmap targets, by kind. 0: the live changer's engine and 1: the alarm receiver - the
 * downloaded image is saved as images/temp_File.jpg in no-backup storage and flagged as the next
 * image; the receiver runs the change again to show it, the engine only while no image is shown
 * (the hint text is up), else it waits for the change that is due; a failed download is retried
 * in 10 s. 2: the filters screen's thumbnail - the filter list is built. 3: the setter's preview -
 * shown, or on a failure the error sheet.
 */
public final class ImageLoadTarget extends CustomTarget<Bitmap> {
    /**
     * Fixed at construction and read on every callback; a kind outside 0 to 3 makes both callbacks
     * do nothing.
     */
    public final int kind;
    /**
     * Cast by kind: WallpaperEngine for 0, AutoWallpaperChanger_Receiver for 1, FiltersFragment
     * for 2, ImageSetterFragment for 3. A mismatched pair throws ClassCastException on the first
     * callback.
     */
    public final Object owner;

    public ImageLoadTarget(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        switch (kind) {
            case 0: {
                WallpaperEngine engine = (WallpaperEngine) owner;
                AutoWallpaperChangerService service = engine.service;
                // Cleared before the save, so loading is already false when a failed save goes
                // straight to the retry.
                engine.loading = false;
                if (!saveTempFile(engine.imagesDir, resource)) {
                    retryEngine(engine);
                    return;
                }
                // Set only after compress has returned true, so these static flags are raised only
                // once the JPEG has been written.
                AutoWallpaperChangerService.useTempFile = true;
                AutoWallpaperChangerService.useDirectPath = true;
                if (engine.fileMissing) {
                    // Every pending load callback is removed before this post, so this path leaves
                    // a single load run queued.
                    service.loadHandler.removeCallbacksAndMessages(null);
                    service.loadHandler.post(service.loadRunnable);
                }
                return;
            }
            case 1: {
                AutoWallpaperChanger_Receiver receiver = (AutoWallpaperChanger_Receiver) owner;
                receiver.loading = false;
                if (!saveTempFile(receiver.imageDir, resource)) {
                    retryReceiver(receiver);
                    return;
                }
                AutoWallpaperChanger_Receiver.tempFileInUse = true;
                // Same pattern as the engine: pending change callbacks are dropped, then exactly
                // one change run is posted.
                receiver.changeHandler.removeCallbacksAndMessages(null);
                receiver.changeHandler.post(receiver.changeTask);
                return;
            }
            case 2: {
                FiltersFragment fragment = (FiltersFragment) owner;
                // Stored on the fragment before setupFilters is called with that fragment.
                fragment.thumbnailBitmap = resource;
                FiltersFragment.setupFilters(fragment);
                return;
            }
            case 3: {
                ImageSetterFragment fragment = (ImageSetterFragment) owner;
                // A null binding means the bitmap is dropped and no view is touched.
                if (fragment.binding != null) {
                    fragment.binding.imageView.setImageBitmap(resource);
                    fragment.binding.progressBar.setVisibility(View.GONE);
                }
                return;
            }
            default:
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        switch (kind) {
            case 0:
                ((WallpaperEngine) owner).loading = false;
                // loading is cleared as on the success path, then a retry is scheduled for 10 s
                // later.
                retryEngine((WallpaperEngine) owner);
                return;
            case 1: {
                AutoWallpaperChanger_Receiver receiver = (AutoWallpaperChanger_Receiver) owner;
                receiver.loading = false;
                retryReceiver(receiver);
                return;
            }
            // Only the progress bar is animated, with true; no filters are built and no retry is
            // scheduled.
            case 2:
                ((FiltersFragment) owner).animateVisibility(((FiltersFragment) owner).progressBar, true);
                return;
            case 3:
                // The WallpaperSetterTask of kind 1 runs at once on the calling thread; it is not
                // posted.
                new WallpaperSetterTask((ImageSetterFragment) owner, 1).run();
                return;
            default:
        }
    }

    /**
     * Nothing to release: kinds 2 and 3 keep the bitmap in their fragment, and kinds 0 and 1 have
     * already written it to disk.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    /**
     * Writes the bitmap as a quality-100 JPEG over any earlier temp_File.jpg and returns what
     * compress returns, or false on an IOException. The mkdirs result is not checked, so a
     * directory that cannot be made shows up as the stream's FileNotFoundException, which is
     * caught here.
     */
    private static boolean saveTempFile(File dir, Bitmap bitmap) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, "temp_File.jpg"))) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Every pending callback is removed first, so three quick failures leave one retry queued,
     * 10000 ms after the last failure, instead of three.
     */
    private static void retryEngine(WallpaperEngine engine) {
        engine.service.retryHandler.removeCallbacksAndMessages(null);
        engine.service.retryHandler.postDelayed(engine.service.retryRunnable, 10000L);
    }

    /**
     * Same as retryEngine, but on the receiver's own handler and task.
     */
    private static void retryReceiver(AutoWallpaperChanger_Receiver receiver) {
        receiver.retryHandler.removeCallbacksAndMessages(null);
        receiver.retryHandler.postDelayed(receiver.retryTask, 10000L);
    }
}
