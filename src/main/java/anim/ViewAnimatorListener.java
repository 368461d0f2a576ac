package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.deferred.VideoPagerAdapter;
import app.deferred.VideoViewHolder;

/**
 * End of a view fade. 2 (first = VideoPagerAdapter, second = a page's VideoViewHolder): a page
 * that is no longer the current one has faded out its video, whose view is then taken out (its
 * thumbnail stays in view).
 */
public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final int id;
    public final Object first;
    public final Object second;

    public ViewAnimatorListener(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (id == 2) {
            VideoPagerAdapter adapter = (VideoPagerAdapter) first;
            VideoViewHolder holder = (VideoViewHolder) second;
            // The page may have become the current one again while it faded.
            if (holder.c() != adapter.currentPosition) {
                holder.videoContainer.removeAllViews();
            }
        }
    }
}
