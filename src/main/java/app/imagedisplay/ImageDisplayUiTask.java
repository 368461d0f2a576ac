/*
 * Runnable that updates the image screen's bottom sheet and ads as the UI is shown or hidden, with
 * expanded choosing the direction. Mode 0 sets watch-ad mode and pauses or restores the banner;
 * any other mode sets the sheet's peek height, state and hideability and fades the options panel,
 * top bar and overlays, attaching UiAnimationListener with codes 0 to 4. In that mode the
 * collapsed, non-hideable layout is applied whenever similarLoaded is false.
 */
package app.imagedisplay;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

public final class ImageDisplayUiTask implements Runnable {

    public final int mode;
    public final ImageDisplayFragment fragment;
    /**
     * true on the path that shows the controls and sheet, false on the path that fades them out.
     */
    public final boolean expanded;

    public ImageDisplayUiTask(ImageDisplayFragment fragment, boolean expanded, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.expanded = expanded;
    }

    @Override
    public final void run() {
        switch (mode) {
            // hides or restores the banner ad
            case 0: {
                ImageDisplayFragment f = fragment;
                // Returns with no changes when the container or sheet binding is missing, or when
                // s() is false or l or A is true.
                if (f.adContainer == null || f.sheetBinding == null) return;
                if (!f.s() || f.l || f.A) return;
                if (expanded) {
                    if (f.galleryItems != null && f.galleryItems.size() > f.currentIndex && f.currentIndex >= 0) {
                        // Watch-ad mode turns on only when the index is inside the list, a
                        // rewarded or LevelPlay ad can be shown and needsUnlock reports true for
                        // the current item.
                        if (!f.mainActivity.canShowRewarded() && !f.mainActivity.canShowLevelPlay()) {
                            // With no rewarded or LevelPlay ad available the mode stays off, even
                            // for locked items.
                            ImageDisplayFragment.setWatchAdMode(f, false);
                        } else {
                            boolean locked = f.mainActivity.adViewModel.needsUnlock(f.galleryItems.get(f.currentIndex), false);
                            ImageDisplayFragment.setWatchAdMode(f, locked);
                        }
                    } else {
                        ImageDisplayFragment.setWatchAdMode(f, false);
                    }
                    // While expanded, the banner ad is paused and hidden. Collapsing resumes it
                    // only for items that need no unlock.
                    if (f.adView != null) f.adView.pause();
                    if (f.adContainer != null) ((FrameLayout) f.adContainer.container).setVisibility(View.GONE);
                } else {
                    // Hiding turns watch-ad mode off; the banner returns only for images that are
                    // not premium.
                    ImageDisplayFragment.setWatchAdMode(f, false);
                    if (!f.isPremiumImage) {
                        if (f.adContainer != null) ((FrameLayout) f.adContainer.container).setVisibility(View.VISIBLE);
                        if (f.adView != null) f.adView.resume();
                    }
                }
                break;
            }
            // shows or hides the bottom sheet and the overlays
            default: {
                ImageDisplayFragment f = fragment;
                int previewH;
                int infoH;
                int totalPeek;
                // When totalImages reaches 30, the sheet is collapsed, its panels hidden and
                // similarLoaded cleared, so the branches below take the disabled path.
                if (f.totalImages >= 30) {
                    f.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    f.similarShadow.setVisibility(View.GONE);
                    f.arrowIcon.setVisibility(View.GONE);
                    f.sheetBinding.similarContainer.setVisibility(View.GONE);
                    f.sheetBinding.tagsContainer.setVisibility(View.GONE);
                    f.bottomSheet.setHideable(false);
                    f.similarLoaded = false;
                }
                if (expanded) {
                    if (f.similarLoaded) {
                        BottomSheetBehavior sheet = f.bottomSheet;
                        // A hidden sheet is first collapsed so it is on screen before the new peek
                        // height applies.
                        if (sheet.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                            sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                        DisplayMetrics dm = fragment.n().getDisplayMetrics();
                        int margin = WallpaperUtils.getNavigationBarHeight(fragment.mainActivity);
                        previewH = fragment.adSize.getHeightInPixels(fragment.mainActivity);
                        // Peek height is nav bar plus banner plus 16% of screen height. For
                        // example, a 2400 px screen with a 130 px bar and a 400 px preview gives
                        // 130 + 400 + 384 = 914.
                        infoH = (int) (dm.heightPixels * 0.16f);
                        totalPeek = margin + previewH + infoH;
                        // true animates the peek change; the branch without similar images sets
                        // the same height without animation.
                        fragment.bottomSheet.setPeekHeight(totalPeek, true);
                        fragment.arrowIcon.animate().alpha(1).setDuration(200);
                        fragment.bottomSheetOverlay.animate().alpha(1).setDuration(200);
                        fragment.similarShadow.animate().alpha(1).setDuration(200);
                    } else {
                        DisplayMetrics dm = fragment.n().getDisplayMetrics();
                        int margin = WallpaperUtils.getNavigationBarHeight(fragment.mainActivity);
                        previewH = fragment.adSize.getHeightInPixels(fragment.mainActivity);
                        infoH = (int) (dm.heightPixels * 0.16f);
                        totalPeek = margin + previewH + infoH;
                        fragment.bottomSheet.setPeekHeight(totalPeek, false);
                    }
                    fragment.sheetBinding.optionsContainer.setVisibility(View.VISIBLE);
                    // The panel is made visible before fading in, since a GONE view would not show
                    // the alpha change.
                    fragment.sheetBinding.optionsContainer.animate().alpha(1).setDuration(200).setListener(new UiAnimationListener(this, 0));
                    fragment.topBar.setVisibility(View.VISIBLE);
                    fragment.topBar.animate().alpha(1).setDuration(200).setListener(new UiAnimationListener(this, 1));
                } else {
                    if (fragment.similarLoaded) {
                        if (fragment.emptyView.getVisibility() == View.VISIBLE) {
                            fragment.bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                            fragment.arrowIcon.animate().alpha(0).setDuration(200);
                        } else {
                            fragment.bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                            fragment.arrowIcon.animate().alpha(0).setDuration(200);
                        }
                        // The overlay dims to half opacity rather than vanishing, and the share
                        // icon fades out only if it is visible.
                        fragment.bottomSheetOverlay.animate().alpha(0.5f).setDuration(200);
                        fragment.similarShadow.animate().alpha(0).setDuration(200);
                        if (fragment.shareIcon.getVisibility() == View.VISIBLE) {
                            fragment.shareIcon.animate().alpha(0).setDuration(200).setListener(new UiAnimationListener(this, 2));
                        }
                    }
                    // The options panel and top bar fade out whether or not similar images are
                    // loaded; listeners 3 and 4 run when the 200 ms fade ends.
                    fragment.sheetBinding.optionsContainer.animate().alpha(0).setDuration(200).setListener(new UiAnimationListener(this, 3));
                    fragment.topBar.animate().alpha(0).setDuration(200).setListener(new UiAnimationListener(this, 4));
                }
                // Runs after both branches, so a sheet without similar images ends collapsed and
                // not hideable whatever state was set above.
                if (!fragment.similarLoaded) {
                    fragment.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    fragment.similarShadow.setVisibility(View.GONE);
                    fragment.arrowIcon.setVisibility(View.GONE);
                    fragment.sheetBinding.similarContainer.setVisibility(View.GONE);
                    fragment.sheetBinding.tagsContainer.setVisibility(View.GONE);
                    fragment.bottomSheet.setHideable(false);
                }
                break;
            }
        }
    }
}
