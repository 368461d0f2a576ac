/*
 * Receives a resource through its b override, casts it to Bitmap and hands it with this target to
 * a DispatchRunnable on a new single-thread executor: code 6 when mode is 0, code 8 otherwise. The
 * i and c overrides only act on the file: i deletes it for any non-zero mode, and c deletes it
 * only for mode 1. The mode given at construction picks every branch. In non-zero modes owner must
 * be an OnDownloadCompleteReceiver or the cast throws ClassCastException.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.ralvaza.wallpaper.receivers.OnDownloadCompleteReceiver;

import app.observers.DispatchRunnable;
import y3.c_2;
import z3.e_2;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class BitmapCacheTarget extends c_2 {
    public final int mode;
    public final Object owner;
    public final File file;
    public final String path;
    public final Object extra;

    public BitmapCacheTarget(Object owner, File file, String path, Object extra, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.file = file;
        this.path = path;
        this.extra = extra;
    }

    @Override
    public final void i(Drawable placeholder) {
        switch (mode) {
            case 0:
                break;

            default:
                if (file.exists()) {
                    file.delete();
                }

                @SuppressWarnings("unused") String tag = ((OnDownloadCompleteReceiver) owner).tag;
                break;
        }
    }

    @Override
    public final void c(Drawable errorDrawable) {
        switch (mode) {
            case 1:
                if (file.exists()) {
                    file.delete();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public final void b(Object resource, e_2 transition) {
        // Both branches make the same call and cacheBitmap does the mode split. The resource must
        // be a Bitmap or the cast throws.
        switch (mode) {
            case 0:
                cacheBitmap((Bitmap) resource);
                break;

            default:
                cacheBitmap((Bitmap) resource);
                break;
        }
    }

    public final void cacheBitmap(Bitmap bitmap) {
        switch (mode) {
            case 0:
                // Deleting first means the background task starts with no file at this path.
                if (file.exists()) {
                    file.delete();
                }

                ExecutorService bitmapCacheService = Executors.newSingleThreadExecutor();
                bitmapCacheService.submit(new DispatchRunnable(6, this, bitmap));
                // shutdown still lets the submitted task run, and then lets the executor's thread
                // end instead of waiting for more work.
                bitmapCacheService.shutdown();
                break;

            default:
                @SuppressWarnings("unused") String tag = ((OnDownloadCompleteReceiver) owner).tag;

                ScheduledExecutorService bitmapScaleService = Executors.newSingleThreadScheduledExecutor();
                // A zero-second delay runs the task as soon as the scheduler thread can.
                bitmapScaleService.schedule(new DispatchRunnable(8, this, bitmap), 0L, TimeUnit.SECONDS);
                bitmapScaleService.shutdown();
                break;
        }
    }
}
