/*
 * Drives the image screen on each page change. onPageSelected updates the current index and file
 * base name, clears the gallery adapter and reloads similar images when needed, reports the
 * adjusted position through navController, logs the view and recomputes whether the image needs
 * unlocking. It then asks MainActivity to preload Google and LevelPlay interstitials when ads are
 * allowed, and sets up or adjusts the banner from the new premium state. Scroll callbacks do
 * nothing.
 */
package app.imagedisplay;

import android.view.View;

import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;
import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import app.browse.GalleryAdapter;
import pager.PageChangeListener;
import wallpaper.prompt.PromptViewModel;

public final class ImageDisplayPagerListener implements PageChangeListener {

    public final ImageDisplayFragment fragment;

    public ImageDisplayPagerListener(ImageDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        ImageDisplayFragment frag = fragment;
        // Every page selection passes 0.2 to addScore.
        frag.mainActivity.adViewModel.addScore(0.2f);
        if (frag.galleryAdapter != null) {
            frag.galleryAdapter.adPosition = -1;
        }
        frag.currentIndex = position;
        // The id has ".jpg" removed before downloadState.formatFileName builds fileBaseName from
        // it.
        frag.fileBaseName = frag.downloadState.formatFileName(((GalleryModel) frag.galleryItems.get(position)).getId().replace(".jpg", ""));

        GalleryAdapter refreshedAdapter = frag.galleryAdapter;
        if (refreshedAdapter != null) {
            refreshedAdapter.clearItems();
        }

        // Similar images reload only once a set is loaded and it belongs to another index;
        // meanwhile the progress bar shows and the empty and tag views hide.
        if (frag.viewModel != null && frag.similarLoaded
                && position != frag.viewModel.loadedIndex) {
            frag.progressBar.setVisibility(View.VISIBLE);
            frag.emptyView.setVisibility(View.GONE);
            frag.tagsLayout.setVisibility(View.GONE);
            frag.loadSimilarImages();
        }

        try {
            int offset = 0;
            if (frag.imageArgs.getWithAds()) {
                // one extra for every full block of 54 positions up to this one
                for (int i = 54; i <= position; i += 54) {
                    offset++;
                }
            }
            // For example, position 120 with ads passes i = 54 and 108, so offset is 2 and
            // totalImages is 122; position 53 gives offset 0.
            int totalImages = position + offset;
            // Sources 0 through 5 are sent as their own digit and any other value as "0"; an
            // exception from the navigation chain is swallowed so the rest of the page change
            // still runs.
            int buckets = frag.imageArgs.getSource();
            if (buckets == 0) {
                frag.navController.l().b().c(totalImages, String.valueOf(0));
            } else if (buckets == 1) {
                frag.navController.l().b().c(totalImages, String.valueOf(1));
            } else if (buckets == 2) {
                frag.navController.l().b().c(totalImages, String.valueOf(2));
            } else if (buckets == 3) {
                frag.navController.l().b().c(totalImages, String.valueOf(3));
            } else if (buckets == 4) {
                frag.navController.l().b().c(totalImages, String.valueOf(4));
            } else if (buckets == 5) {
                frag.navController.l().b().c(totalImages, String.valueOf(5));
            } else {
                frag.navController.l().b().c(totalImages, String.valueOf(0));
            }
        } catch (Exception ignored) {
        }

        frag.updateFavoriteIcon();

        // The view is logged and the lock state refreshed for any index inside the list.
        if (frag.galleryItems != null && frag.galleryItems.size() > frag.currentIndex && frag.currentIndex >= 0) {
            frag.mainActivity.sessionViewModel.logImageView(0,
                    ((GalleryModel) frag.galleryItems.get(frag.currentIndex)).getId(),
                    false);
            // needsUnlock gets true as its second argument here, while ImageDisplayUiTask passes
            // false.
            frag.isPremiumImage = frag.mainActivity.adViewModel.needsUnlock(
                    frag.galleryItems.get(frag.currentIndex), true);
        }

        frag.updateAdVisibility();

        MainActivity activity = frag.mainActivity;
        // The Google interstitial loads only when the setting is off, ads are eligible, none is
        // held yet and adVm.rated is false.
        if (!WallpaperUtils.getBooleanSetting(activity.prefs)
                && WallpaperUtils.isAdEligible(activity.getApplicationContext(), activity.prefs)) {
            PromptViewModel adVm = activity.adViewModel;
            if (adVm != null && activity.interstitialAd == null && !adVm.rated) {
                activity.loadInterstitialAd();
            }
        }

        activity = frag.mainActivity;
        if (!WallpaperUtils.getBooleanSetting(activity.prefs)
                && WallpaperUtils.isAdEligible(activity.getApplicationContext(), activity.prefs)
                && activity.adViewModel != null) {
            LevelPlayInterstitialAd lpAd = activity.levelPlayInterstitialAd;
            // LevelPlay loads only when no ready ad exists, adViewModel.ready is false and
            // levelPlayEnabled is set.
            if ((lpAd == null || !lpAd.isAdReady()) && !activity.adViewModel.ready) {
                if (activity.levelPlayEnabled) {
                    activity.loadLevelPlayInterstitial();
                }
            }
        }

        if (frag.adView == null) {
            // A new banner is enabled unless the sheet state is 3 or the image is premium.
            boolean enableAd = frag.viewModel.sheetState != 3 && !frag.isPremiumImage;
            frag.updateAdBanner(enableAd);
        }

        // Premium images get updateAdLayout(false); others get true only once an adView exists.
        if (frag.isPremiumImage) {
            frag.updateAdLayout(false);
        } else if (frag.adView != null) {
            frag.updateAdLayout(true);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset) {
    }
}
