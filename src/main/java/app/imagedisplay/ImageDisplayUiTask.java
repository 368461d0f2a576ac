package app.imagedisplay;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

/**
 * The mode picks the job: 0 syncs the banner with the sheet, any other value moves the bottom
 * sheet and its overlays. expanded gives the direction.
 */
public final class ImageDisplayUiTask implements Runnable {

    public final int mode;
    public final ImageDisplayFragment fragment;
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
                // Returns early when the bindings are gone or the fragment guard fails, so a late
                // post does nothing.
                if (f.adContainer == null || f.bottomBinding == null) return;
                if (!f.s() || f.l || f.A) return;
                if (expanded) {
                    if (f.galleryItems != null && f.galleryItems.size() > f.currentIndex && f.currentIndex >= 0) {
                        // When neither rewarded nor LevelPlay ads can show, the banner flag is
                        // cleared without checking the unlock state.
                        if (!f.mainActivity.canShowRewarded() && !f.mainActivity.canShowLevelPlay()) {
                            ImageDisplayFragment.setBannerShown(f, false);
                        } else {
                            boolean unlocked = f.mainActivity.adViewModel.isAlreadyUnlocked(f.galleryItems.get(f.currentIndex), false);
                            ImageDisplayFragment.setBannerShown(f, unlocked);
                        }
                    } else {
                        ImageDisplayFragment.setBannerShown(f, false);
                    }
                    // While expanded, the banner ad is paused and hidden. Collapsing resumes it
                    // only for locked items.
                    if (f.adView != null) f.adView.pause();
                    if (f.adContainer != null) ((FrameLayout) f.adContainer.container).setVisibility(View.GONE);
                } else {
                    ImageDisplayFragment.setBannerShown(f, false);
                    if (!f.alreadyUnlocked) {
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
                // When peekCount reaches 30, the sheet is collapsed, its panels hidden and
                // sheetEnabled cleared, so the branches below take the disabled path.
                if (f.peekCount >= 30) {
                    f.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    f.toolbarView.setVisibility(View.GONE);
                    f.ratingView.setVisibility(View.GONE);
                    f.bottomBinding.infoPanel.setVisibility(View.GONE);
                    f.bottomBinding.actionPanel.setVisibility(View.GONE);
                    f.sheetBehavior.setHideable(false);
                    f.sheetEnabled = false;
                }
                if (expanded) {
                    if (f.sheetEnabled) {
                        BottomSheetBehavior sheet = f.sheetBehavior;
                        if (sheet.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                            sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                        DisplayMetrics dm = fragment.n().getDisplayMetrics();
                        int margin = WallpaperUtils.getNavigationBarHeight(fragment.mainActivity);
                        previewH = fragment.heightCalculator.getHeightInPixels(fragment.mainActivity);
                        // Peek height is nav bar plus preview plus 16% of screen height. For
                        // example, a 2400 px screen with a 130 px bar and a 400 px preview gives
                        // 130 + 400 + 384 = 914.
                        infoH = (int) (dm.heightPixels * 0.16f);
                        totalPeek = margin + previewH + infoH;
                        fragment.sheetBehavior.setPeekHeight(totalPeek, true);
                        fragment.ratingView.animate().alpha(1).setDuration(200);
                        fragment.captionView.animate().alpha(1).setDuration(200);
                        fragment.toolbarView.animate().alpha(1).setDuration(200);
                    } else {
                        DisplayMetrics dm = fragment.n().getDisplayMetrics();
                        int margin = WallpaperUtils.getNavigationBarHeight(fragment.mainActivity);
                        previewH = fragment.heightCalculator.getHeightInPixels(fragment.mainActivity);
                        infoH = (int) (dm.heightPixels * 0.16f);
                        totalPeek = margin + previewH + infoH;
                        fragment.sheetBehavior.setPeekHeight(totalPeek, false);
                    }
                    fragment.bottomBinding.headerView.setVisibility(View.VISIBLE);
                    // Listener tags 0 and 1 run after the 200 ms fade-in. Tags 2 to 4 belong to
                    // the fade-outs below.
                    fragment.bottomBinding.headerView.animate().alpha(1).setDuration(200).setListener(new UiAnimationListener(this, 0));
                    fragment.footerView.setVisibility(View.VISIBLE);
                    fragment.footerView.animate().alpha(1).setDuration(200).setListener(new UiAnimationListener(this, 1));
                } else {
                    if (fragment.sheetEnabled) {
                        if (fragment.emptyView.getVisibility() == View.VISIBLE) {
                            fragment.sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                            fragment.ratingView.animate().alpha(0).setDuration(200);
                        } else {
                            fragment.sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                            fragment.ratingView.animate().alpha(0).setDuration(200);
                        }
                        fragment.captionView.animate().alpha(0.5f).setDuration(200);
                        fragment.toolbarView.animate().alpha(0).setDuration(200);
                        if (fragment.previewView.getVisibility() == View.VISIBLE) {
                            fragment.previewView.animate().alpha(0).setDuration(200).setListener(new UiAnimationListener(this, 2));
                        }
                    }
                    fragment.bottomBinding.headerView.animate().alpha(0).setDuration(200).setListener(new UiAnimationListener(this, 3));
                    fragment.footerView.animate().alpha(0).setDuration(200).setListener(new UiAnimationListener(this, 4));
                }
                // This runs after either branch, so a disabled sheet stays collapsed with its
                // panels hidden whichever way expanded points.
                if (!fragment.sheetEnabled) {
                    fragment.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    fragment.toolbarView.setVisibility(View.GONE);
                    fragment.ratingView.setVisibility(View.GONE);
                    fragment.bottomBinding.infoPanel.setVisibility(View.GONE);
                    fragment.bottomBinding.actionPanel.setVisibility(View.GONE);
                    fragment.sheetBehavior.setHideable(false);
                }
                break;
            }
        }
    }
}
