package app.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ralvaza.wallpaper.fragments.livescreens.VideoDisplayUsingViewPager2Fragment;

/**
 * End of a view fade; the id says whose. 7 (target = app.browse.HideErrorClickListener): a page's
 * error overlay has faded out, so it goes and the page's image loads again. 8 (target =
 * app.browse.ImageLoadListener): the error overlay has faded in; nothing more. 10 (target =
 * app.measurement.upload.DispatchTask, first = the view): the view has faded out and goes.
 * The live-video pager's speed-container fades: 11 (target = the fragment): the faded-out
 * container is gone. 12 (target = the speed button's click listener): the fade-in ends with the
 * container shown; it replaces 11 on the view's animator, which keeps its last listener.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int id;

    public AnimatorEndListener(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (id) {
            case 7: {
                app.browse.HideErrorClickListener listener = (app.browse.HideErrorClickListener) target;
                listener.errorLayout.setVisibility(View.GONE);
                listener.adapter.loadImage(listener.container, listener.itemView, listener.position, listener.imageView);
                return;
            }
            case 10:
                ((View) ((app.measurement.upload.DispatchTask) target).first).setVisibility(View.GONE);
                return;
            case 11:
                ((VideoDisplayUsingViewPager2Fragment) target).speedContainer.setVisibility(View.GONE);
                return;
            default:
        }
    }
}
