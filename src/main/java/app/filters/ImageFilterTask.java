package app.filters;

import android.os.Handler;
import android.os.Looper;

import com.ralvaza.wallpaper.fragments.imagescreens.FiltersFragment;

import app.deferred.DeferredTaskRunnable;
import app.imaging.ImageUtils;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Worker of the filters screen (kind 8): the picked preset is applied to the source image into
 * compareBitmap, then the overlay is updated on the main thread (DeferredTaskRunnable 11). flag:
 * a fresh pick, shown at full intensity.
 */
public class ImageFilterTask implements Runnable {
    public final Object fragment;
    public final GPUImageFilter filter;
    public final Object flag;
    public final Object filterType;
    public final int kind;

    public ImageFilterTask(Object fragment, GPUImageFilter filter, Object flag, Object filterType, int kind) {
        this.fragment = fragment;
        this.filter = filter;
        this.flag = flag;
        this.filterType = filterType;
        this.kind = kind;
    }

    @Override
    public void run() {
        FiltersFragment filtersFragment = (FiltersFragment) fragment;
        filtersFragment.compareBitmap = ImageUtils.applyFilter(filter, filtersFragment.sourceBitmap);
        new Handler(Looper.getMainLooper()).post(new DeferredTaskRunnable(this, 11));
    }
}
