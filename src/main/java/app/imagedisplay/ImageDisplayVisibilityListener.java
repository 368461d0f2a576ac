/*
 * Animator listener that, when an animation ends, shows the fragment's share icon in mode 0 and
 * hides it in any other mode.
 */
package app.imagedisplay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;

public final class ImageDisplayVisibilityListener extends AnimatorListenerAdapter {

    public final int mode;
    public final ImageDisplayFragment fragment;

    public ImageDisplayVisibilityListener(ImageDisplayFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0: {
                super.onAnimationEnd(animation);
                ImageDisplayFragment f = fragment;
                // Nothing changes when s() is false or l is true, and the icon is set only while
                // adContainer is non-null.
                if (!f.s() || f.l) return;
                if (f.adContainer != null) f.shareIcon.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                super.onAnimationEnd(animation);
                ImageDisplayFragment f = fragment;
                if (!f.s() || f.l) return;
                // GONE after the fade keeps the faded icon from taking layout space or touches.
                if (f.adContainer != null) f.shareIcon.setVisibility(View.GONE);
                break;
            }
        }
    }
}
