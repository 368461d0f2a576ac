/*
 * Applies one bottom-sheet slide offset to the image screen's views. It fades the banner
 * container, options, title, handle and overlay, moves the tags row's top margin, and blends the
 * top bar and status bar colour. PanelSlideCallback.onSlide creates one instance per slide event
 * and runs it through runOnUiThread. The runnable reads that callback's start alpha, layout
 * params, margin values, colours and window. Nothing happens when the fragment checks at the top
 * fail or the activity is finishing, and any exception thrown while updating views is swallowed.
 */
package app.imagedisplay;

import android.animation.ArgbEvaluator;
import android.graphics.drawable.ColorDrawable;
import android.widget.RelativeLayout;

import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;

import java.util.ArrayList;

public final class AlphaUpdateRunnable implements Runnable {
    /**
     * Source of the interpolation inputs; its params object is mutated on every run.
     */
    public final PanelSlideCallback owner;
    /**
     * Slide offset from the sheet callback; a value above zero takes the fade branch, zero or
     * below takes the reset branch.
     */
    public final float fraction;

    public AlphaUpdateRunnable(PanelSlideCallback panelSlideCallback, float f) {
        this.owner = panelSlideCallback;
        this.fraction = f;
    }

    @Override
    public final void run() {
        PanelSlideCallback panelSlideCallback = this.owner;
        ImageDisplayFragment imageDisplayFragment = panelSlideCallback.fragment;
        if (imageDisplayFragment.s() && imageDisplayFragment.v() && !imageDisplayFragment.l && !imageDisplayFragment.mainActivity.isFinishing()) {
            float f = this.fraction;
            try {
                if (f > 0.0f) {
                    // The banner is brought back only while its container is GONE (8) and the
                    // sheet is below 0.99; alpha is zeroed first so the later branches can fade it
                    // in.
                    if (f < 0.99f && ((RelativeLayout) imageDisplayFragment.adHolder.bannerContainer).getVisibility() == 8) {
                        ((RelativeLayout) imageDisplayFragment.adHolder.bannerContainer).setAlpha(0.0f);
                        ArrayList arrayList = imageDisplayFragment.images;
                        // Guards the index before reading the current image; setBannerVisible gets
                        // the negated lock result, so a locked image keeps the banner hidden.
                        if (arrayList != null && arrayList.size() > imageDisplayFragment.currentIndex && imageDisplayFragment.currentIndex >= 0) {
                            ImageDisplayFragment imageDisplayFragment2 = panelSlideCallback.fragment;
                            imageDisplayFragment2.setBannerVisible(true ^ imageDisplayFragment2.mainActivity.adViewModel.isLocked(imageDisplayFragment2.images.get(imageDisplayFragment2.currentIndex), true));
                        } else {
                            imageDisplayFragment.setBannerVisible(true);
                        }
                        ImageDisplayFragment imageDisplayFragment3 = panelSlideCallback.fragment;
                        imageDisplayFragment3.updateBannerLayout(true, false);
                    }
                    if (!imageDisplayFragment.similarLoaded) {
                        // Before similar images load, the overlay goes from 0.5 to 1 and the
                        // options from 0.5 to 0 as f goes 0 to 1; f = 0.4 gives overlay 0.7 and
                        // options 0.3.
                        imageDisplayFragment.bottomSheetOverlay.setAlpha((float) ((f / 2.0f) + 0.5d));
                        imageDisplayFragment.sheetBinding.optionsContainer.setAlpha((float) (0.5d - (f / 2.0f)));
                    } else if ((f * 2.0f) <= 1.0f) {
                        ((RelativeLayout) imageDisplayFragment.adHolder.bannerContainer).setAlpha(1.0f - (f * 2.0f));
                        // Once similar images are loaded the fade runs at double speed and ends at
                        // f = 0.5; f = 0.25 gives alpha 0.5, and the handle drops from startValue
                        // by the same factor.
                        imageDisplayFragment.sheetBinding.optionsContainer.setAlpha(1.0f - (f * 2.0f));
                        imageDisplayFragment.sheetBinding.sheetTitle.setAlpha(1.0f - (f * 2.0f));
                        imageDisplayFragment.sheetBinding.sheetHandle.setAlpha(panelSlideCallback.startValue - ((f * 2.0f) * panelSlideCallback.startValue));
                    } else {
                        ((RelativeLayout) imageDisplayFragment.adHolder.bannerContainer).setAlpha(0.0f);
                        // Past the halfway point all four views are pinned fully transparent, so
                        // no leftover alpha remains.
                        imageDisplayFragment.sheetBinding.optionsContainer.setAlpha(0.0f);
                        imageDisplayFragment.sheetBinding.sheetTitle.setAlpha(0.0f);
                        imageDisplayFragment.sheetBinding.sheetHandle.setAlpha(0.0f);
                    }
                    if (imageDisplayFragment.tagsLayout.getVisibility() == 0) {
                        // The margin is startMargin + marginRange * f, truncated; start 100, range
                        // 40 and f = 0.5 give 120. The shared params object is reused and
                        // reassigned.
                        panelSlideCallback.params.topMargin = (int) ((panelSlideCallback.marginRange * f) + panelSlideCallback.startMargin);
                        imageDisplayFragment.tagsLayout.setLayoutParams(panelSlideCallback.params);
                        imageDisplayFragment.tagsLayout.setAlpha(f);
                    }
                } else {
                    // At f <= 0 everything is restored to full opacity, and the return skips the
                    // colour blend, so the top bar keeps its last colour.
                    imageDisplayFragment.sheetBinding.optionsContainer.setAlpha(1.0f);
                    imageDisplayFragment.sheetBinding.watchAdCard.setAlpha(1.0f);
                    imageDisplayFragment.shareIcon.setAlpha(1.0f);
                    ((RelativeLayout) imageDisplayFragment.adHolder.bannerContainer).setAlpha(1.0f);
                    return;
                }
                if ((f * 2.0f) <= 1.0f) {
                    // The blend runs over the first half of the slide; f = 0.25 passes 0.5 to
                    // ArgbEvaluator, giving the colour halfway between startColor and endColor.
                    Integer num = (Integer) new ArgbEvaluator().evaluate(f * 2.0f, panelSlideCallback.startColor, panelSlideCallback.endColor);
                    imageDisplayFragment.topBar.setBackground(new ColorDrawable(num.intValue()));
                    panelSlideCallback.window.setStatusBarColor(num.intValue());
                    return;
                }
                // Past the halfway point the colour is fixed at endColor.
                Integer num2 = (Integer) new ArgbEvaluator().evaluate(1.0f, panelSlideCallback.startColor, panelSlideCallback.endColor);
                imageDisplayFragment.topBar.setBackground(new ColorDrawable(num2.intValue()));
                panelSlideCallback.window.setStatusBarColor(num2.intValue());
            } catch (Exception unused) {
            }
        }
    }
}
