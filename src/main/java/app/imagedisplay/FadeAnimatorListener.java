/*
 * Finishes the fade-ins that PanelSlideCallback starts when the sheet reaches state 4. The mode
 * chosen at construction decides which view is made visible when the animation ends: 0 the
 * similar-images shadow, 1 the top bar, and any other value the banner container, which also gets
 * setBannerVisible(true). Each branch acts only while the fragment passes its checks and adHolder
 * is non-null.
 */
package app.imagedisplay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.RelativeLayout;

import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;

import app.views.AdContainerHolder;

public final class FadeAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Selects the view to reveal: 0, 1, or any other value for the banner.
     */
    public final int mode;
    public final PanelSlideCallback owner;

    public FadeAnimatorListener(PanelSlideCallback panelSlideCallback, int i) {
        this.mode = i;
        this.owner = panelSlideCallback;
    }

    public final void onAnimationEnd(Animator animator) {
        int i = this.mode;
        PanelSlideCallback panelSlideCallback = this.owner;
        switch (i) {
            case 0:
                // The adapter's default handling runs first in every branch; the fragment is read
                // through the owner at the moment the animation ends.
                super.onAnimationEnd(animator);
                ImageDisplayFragment imageDisplayFragment = panelSlideCallback.fragment;
                if (imageDisplayFragment.s()) {
                    if (!imageDisplayFragment.l && imageDisplayFragment.adHolder != null) {
                        // A visibility of 0 is View.VISIBLE.
                        imageDisplayFragment.similarShadow.setVisibility(0);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                super.onAnimationEnd(animator);
                ImageDisplayFragment imageDisplayFragment2 = panelSlideCallback.fragment;
                if (imageDisplayFragment2.s()) {
                    if (!imageDisplayFragment2.l && imageDisplayFragment2.adHolder != null) {
                        imageDisplayFragment2.topBar.setVisibility(0);
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animator);
                ImageDisplayFragment imageDisplayFragment3 = panelSlideCallback.fragment;
                if (imageDisplayFragment3.s()) {
                    if (!imageDisplayFragment3.l) {
                        // This branch covers every mode other than 0 and 1; it reads adHolder once
                        // into a local before the null check.
                        AdContainerHolder holder = imageDisplayFragment3.adHolder;
                        if (holder != null) {
                            ((RelativeLayout) holder.bannerContainer).setVisibility(0);
                            imageDisplayFragment3.setBannerVisible(true);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
