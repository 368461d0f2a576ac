/*
 * Takes the full-size bitmap Glide loads for the filters screen and hands it to the fragment. On
 * failure it only calls animateVisibility on the progress bar with true.
 */
package app.imagedisplay;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralvaza.wallpaper.fragments.imagescreens.FiltersFragment;

import app.deferred.DeferredTaskRunnable;

/**
 * The filters screen's full-size image: it becomes the source bitmap and the original shown under
 * the filter overlay; then the 100x100 thumbnail load starts (DeferredTaskRunnable 12).
 */
public final class GlideLoadTask extends CustomTarget<Bitmap> {
    public final FiltersFragment fragment;
    public final View context;

    public GlideLoadTask(FiltersFragment fragment, View context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // sourceBitmap is set before the thumbnail step is posted to the main looper, so that step
        // runs later with the bitmap already in place.
        fragment.sourceBitmap = resource;
        fragment.realImage.setImageBitmap(resource);
        new Handler(Looper.getMainLooper()).post(new DeferredTaskRunnable(this, 12));
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // A failed load stores no bitmap, so sourceBitmap keeps its earlier value and no thumbnail
        // load is started.
        fragment.animateVisibility(fragment.progressBar, true);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
