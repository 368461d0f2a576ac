/*
 * Copies the source bitmap, lays the filtered bitmap over it at the chosen alpha, and stores the
 * result on the fragment. For set-as, it then writes a cache file and posts DispatchRunnable 17
 * with that file. Otherwise, from API 29 it saves the image by name, and below API 29 it requests
 * storage permission before saving. Toasts and the permission request are posted to the main
 * looper.
 */
package imagedisplay;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.karumi.dexter.Dexter;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.fragments.imagescreens.FiltersFragment;

import java.io.File;
import java.io.IOException;

import app.imagedisplay.StoragePermissionListener;
import app.runnables.DispatchRunnable;

/**
 * Worker of the filters screen's save and set-as: the filtered image is laid over the original at
 * the chosen intensity (0..255) into filteredBitmap. Set-as writes it as JPEG under the external
 * cache's Pictures/<app folder>/SetShare/ and hands the file on (DispatchRunnable 17); a save puts it
 * in the gallery, asking for storage permission first below API 29.
 */
public final class FilterApplyTask implements Runnable {
    public final FiltersFragment fragment;
    public final float intensity;
    public final Boolean setAs;

    public FilterApplyTask(FiltersFragment fragment, float intensity, Boolean setAs) {
        this.fragment = fragment;
        this.intensity = intensity;
        this.setAs = setAs;
    }

    @Override
    public void run() {
        Bitmap source = fragment.sourceBitmap;
        // A mutable ARGB_8888 copy lets the Canvas draw without touching the source bitmap.
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        // With no compare bitmap, or no filter applied, the result is an unchanged copy of the
        // source.
        if (fragment.compareBitmap != null && fragment.isFilterApplied) {
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            // The cast truncates the value, so an intensity of 127.6 gives alpha 127, about half
            // opaque.
            paint.setAlpha((int) intensity);
            // The filtered bitmap is scaled to the copy's size, so drawn from the top-left corner
            // it covers the copy exactly.
            new Canvas(result).drawBitmap(Bitmap.createScaledBitmap(fragment.compareBitmap, result.getWidth(), result.getHeight(), true), 0f, 0f, paint);
        }
        fragment.filteredBitmap = result;
        String name = "Filter_" + System.currentTimeMillis() + ".jpg";
        // setAs is unboxed here, so it must not be null.
        if (setAs) {
            File dir = new File(fragment.activity.getExternalCacheDir(), Environment.DIRECTORY_PICTURES + "/" + fragment.activity.getString(R.string.app_folder) + "/SetShare/");
            // mkdirs also creates any missing parent folders, and does nothing if the folder
            // already exists.
            dir.mkdirs();
            File file = new File(dir, name);
            try {
                fragment.saveBitmapToFile(file);
            } catch (IOException e) {
                // The progress bar call is the same as on success, then a toast is shown and no
                // file is handed on.
                fragment.animateVisibility(fragment.progressBar, true);
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(fragment.activity, "Could not prepare the image", Toast.LENGTH_SHORT).show());
                return;
            }
            fragment.animateVisibility(fragment.progressBar, true);
            // The file reaches DispatchRunnable 17 only after it has been written.
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(17, fragment, file));
        } else if (Build.VERSION.SDK_INT >= 29) {
            // From API 29 the save goes ahead without a permission request here.
            fragment.saveImage(name);
        } else {
            // Dexter asks for write and read storage access, and StoragePermissionListener
            // receives the file name to save once the user answers.
            new Handler(Looper.getMainLooper()).post(() -> Dexter.withContext(fragment.activity)
                    .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .withListener(new StoragePermissionListener(fragment, name)).check());
        }
    }
}
