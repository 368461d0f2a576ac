package app.imagedisplay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ralvaza.wallpaper.fragments.imagescreens.FiltersFragment;

import app.deferred.DeferredTaskRunnable;
import app.filters.ImageFilterTask;

/**
 * End of the filters screen's overlay fades (owner: DeferredTaskRunnable 11). 0: faded in, nothing
 * more. 1: faded out for ORIGINAL - the overlay is gone until the next pick.
 */
public final class ImageFadeListener extends AnimatorListenerAdapter {
    public final DeferredTaskRunnable owner;
    public final int kind;

    public ImageFadeListener(DeferredTaskRunnable owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 1) {
            FiltersFragment fragment = (FiltersFragment) ((ImageFilterTask) owner._payload).fragment;
            if (fragment.filterImage != null) {
                fragment.filterImage.setVisibility(View.GONE);
            }
        }
    }
}
