/*
 * Bottom-sheet callback for the image screen. onSlide posts an AlphaUpdateRunnable with each
 * offset; the handle start alpha, tag layout params, margin start and range, colours and window
 * captured here are what that runnable interpolates. onStateChanged handles state codes: 3 stores
 * the state, hides the banner and makes the overlay inert. 4 stores the state, scrolls the similar
 * grid off placeholder slots, fades in the shadow, top bar and banner through
 * FadeAnimatorListener, and refreshes the ad banner. 5 posts a DeferredTaskRunnable after 100 ms;
 * any other code only returns.
 */
package app.imagedisplay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;
import com.ralvaza.wallpaper.utils.AppConstants;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import app.browse.GalleryAdapter;
import app.deferred.DeferredTaskRunnable;
import app.sheet.SheetCallback;

public final class PanelSlideCallback extends SheetCallback {
    public final ImageDisplayFragment fragment;
    /**
     * Handle alpha at offset 0; AlphaUpdateRunnable scales it down to 0 by offset 0.5.
     */
    public final float startValue;
    /**
     * Shared with AlphaUpdateRunnable, which rewrites its topMargin on each slide.
     */
    public final RelativeLayout.LayoutParams params;
    public final int startMargin;
    public final int marginRange;
    public final int startColor;
    public final int endColor;
    public final Window window;

    public PanelSlideCallback(ImageDisplayFragment imageDisplayFragment, float f, RelativeLayout.LayoutParams layoutParams, int startMargin, int marginRange, int startColor, int endColor, Window window) {
        this.fragment = imageDisplayFragment;
        this.startValue = f;
        this.params = layoutParams;
        this.startMargin = startMargin;
        this.marginRange = marginRange;
        this.startColor = startColor;
        this.endColor = endColor;
        this.window = window;
    }

    @Override
    public final void onSlide(View view, float f) {
        Activity activity = this.fragment.mainActivity;
        if (activity != null) {
            // Nothing is posted while mainActivity is null; each event gets its own runnable.
            activity.runOnUiThread(new AlphaUpdateRunnable(this, f));
        }
    }

    @Override
    public final void onStateChanged(View view, int i) {
        ImageDisplayFragment imageDisplayFragment = this.fragment;
        switch (i) {
            // States 1, 2 and 6 read a constant and return without other work.
            case 1:
                int[] iArr = AppConstants.encodedArrayA;
                return;
            case 2:
                int[] iArr2 = AppConstants.encodedArrayA;
                return;
            case 3:
                AdView adView = imageDisplayFragment.adView;
                // The stored state is read later by updateBannerLayout and updateAdBanner calls in
                // state 4.
                imageDisplayFragment.viewModel.sheetState = i;
                imageDisplayFragment.animateDownloadButton(false);
                imageDisplayFragment.setBannerVisible(false);
                imageDisplayFragment.bottomSheetOverlay.setClickable(false);
                imageDisplayFragment.bottomSheetOverlay.setFocusable(false);
                int[] iArr3 = AppConstants.encodedArrayA;
                return;
            case 4:
                AdView bannerAdView = imageDisplayFragment.adView;
                imageDisplayFragment.viewModel.sheetState = i;
                imageDisplayFragment.animateDownloadButton(true);
                if (imageDisplayFragment.similarRecycler != null && imageDisplayFragment.gridLayoutManager != null && imageDisplayFragment.similarLoaded) {
                    int firstVisible = imageDisplayFragment.gridLayoutManager.findFirstVisibleItemPosition();
                    // Placeholder slots sit at 54, 109, 164 and so on, 55 apart, matching
                    // ImageDisplayObserver's insertion. If firstVisible lands on one, the target
                    // moves one forward when an item follows and one back otherwise; firstVisible
                    // 109 with more than 110 items targets 110.
                    int adPosition = 54;
                    try {
                        // Shifts the scroll target off a placeholder slot
                        while (adPosition <= firstVisible) {
                            if (adPosition != firstVisible) {
                                adPosition += 55;
                                continue;
                            }
                            GalleryAdapter galleryAdapter = imageDisplayFragment.galleryAdapter;
                            if (galleryAdapter != null && galleryAdapter.getItemCount() > adPosition + 1) {
                                firstVisible++;
                            } else {
                                firstVisible--;
                            }
                            break;
                        }
                        // The scroller's target position is set before the scroll starts; any
                        // exception here only skips the scroll.
                        androidx.recyclerview.widget.a0_2 scroller = new androidx.recyclerview.widget.d0_2(imageDisplayFragment, imageDisplayFragment.mainActivity, 8);
                        scroller.a = firstVisible;
                        imageDisplayFragment.gridLayoutManager.startSmoothScroll(scroller);
                    } catch (Exception unused) {
                    }
                }
                imageDisplayFragment.similarShadow.getVisibility();
                // The shadow fades in only after similar images load and the view model has items;
                // the listener sets it visible again when the fade ends.
                if ((imageDisplayFragment.similarShadow.getVisibility() == 8 || imageDisplayFragment.similarShadow.getVisibility() == 4) && imageDisplayFragment.similarLoaded && imageDisplayFragment.viewModel.items.size() > 0) {
                    imageDisplayFragment.similarShadow.setVisibility(0);
                    imageDisplayFragment.similarShadow.animate().alpha(1.0f).setDuration(200L).setListener(new FadeAnimatorListener(this, 0));
                }
                if (imageDisplayFragment.similarLoaded && imageDisplayFragment.topBar.getVisibility() == 8) {
                    imageDisplayFragment.topBar.setVisibility(0);
                    imageDisplayFragment.topBar.animate().alpha(1.0f).setDuration(200L).setListener(new FadeAnimatorListener(this, 1));
                }
                // With the setting off, a GONE banner for a non-premium image starts at alpha 0
                // and fades to 1 over 200 ms; a banner that is visible but partly transparent gets
                // setBannerVisible with the negated premium flag.
                if (!WallpaperUtils.getBooleanSetting(imageDisplayFragment.mainActivity.prefs)) {
                    if (((RelativeLayout) imageDisplayFragment.adHolder.bannerContainer).getVisibility() == 8 && !imageDisplayFragment.isPremiumImage) {
                        ((RelativeLayout) imageDisplayFragment.adHolder.bannerContainer).setAlpha(0.0f);
                        ((RelativeLayout) imageDisplayFragment.adHolder.bannerContainer).setVisibility(0);
                        imageDisplayFragment.updateBannerLayout(true, imageDisplayFragment.viewModel.sheetState == 3);
                        ((RelativeLayout) imageDisplayFragment.adHolder.bannerContainer).animate().alpha(1.0f).setDuration(200L).setListener(new FadeAnimatorListener(this, 2));
                        imageDisplayFragment.updateBannerLayout(true, imageDisplayFragment.viewModel.sheetState == 3);
                    } else if (((RelativeLayout) imageDisplayFragment.adHolder.bannerContainer).getAlpha() != 1.0f) {
                        imageDisplayFragment.setBannerVisible(true ^ imageDisplayFragment.isPremiumImage);
                    }
                } else {
                    ((RelativeLayout) imageDisplayFragment.adHolder.bannerContainer).setVisibility(8);
                    ((RelativeLayout) imageDisplayFragment.adHolder.bannerFrame).setVisibility(8);
                }
                // The tags are hidden and the overlay becomes interactive again, the reverse of
                // state 3.
                imageDisplayFragment.tagsLayout.setAlpha(0.0f);
                imageDisplayFragment.bottomSheetOverlay.setClickable(true);
                imageDisplayFragment.bottomSheetOverlay.setFocusable(true);
                imageDisplayFragment.setBannerVisible(true);
                // If no AdView exists yet, a banner is requested unless the sheet is in state 3 or
                // the image is premium.
                if (imageDisplayFragment.adView == null) {
                    imageDisplayFragment.updateAdBanner((imageDisplayFragment.viewModel.sheetState == 3 || imageDisplayFragment.isPremiumImage) ? false : true);
                }
                int[] iArr4 = AppConstants.encodedArrayA;
                return;
            case 5:
                // State 5 defers its work by 100 ms on the main looper.
                new Handler(Looper.getMainLooper()).postDelayed(new DeferredTaskRunnable(this, 16), 100L);
                int[] iArr5 = AppConstants.encodedArrayA;
                return;
            case 6:
                int[] iArr6 = AppConstants.encodedArrayA;
                return;
            default:
                return;
        }
    }
}
