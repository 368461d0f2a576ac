package app.callback;

import android.content.SharedPreferences;
import android.os.Build;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.fragments.imagescreens.FiltersFragment;
import com.ralvaza.wallpaper.fragments.settingsscreens.SettingsFragment;
import com.ralvaza.wallpaper.utils.ImageFilterType;
import com.ralvaza.wallpaper.utils.ThemePreferences;

import app.browse.OnImageClickListener;
import app.deferred.GalleryItemListener;
import app.filters.ImageFilterTask;
import app.background.AdEventHandler;
import app.wallpaper.callbacks.AdCallback;
import app.wallpaper.callbacks.FullScreenAdCallback;
import app.widget.AdEventRouter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvaza.wallpaper.fragments.mainscreens.CategoriesFragment;
import com.ralvaza.wallpaper.fragments.mainscreens.GridVideosFragment;
import com.ralvaza.wallpaper.fragments.mainscreens.HomeGridFragment;
import com.ralvaza.wallpaper.fragments.mainscreens.TrendingFragment;
import com.ralvaza.wallpaper.models.CategoriesModel;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.models.live.GalleryVideosModel;
import app.options.ThemeOption;
import theme.ThemeSettings;

/**
 * Merged callback; the id picks what an instance does with the item handed to it. 18: the theme
 * picked in the settings screen's theme dialog (target = SettingsFragment) - it becomes the dark or
 * light theme when the app follows the system's dark mode (API 29+), else the one theme; the
 * choice is saved, the dialog closes and the activity is recreated in the new theme. 10: the filter
 * type tapped in the filters screen's list (target = FiltersFragment) - it is kept as the pick, the
 * intensity / compare / save controls show for a filter and hide for ORIGINAL, and the preset is
 * applied on a worker thread. The grid tabs (target = the tab, also read as fragment): 14 a tapped
 * category opens its grid; 15 a tapped video shows an
 * interstitial when one is ready (FullScreenAdCallback 1 / AdEventHandler open the pager after it),
 * else opens the video pager; 16 a tapped home image shows
 * an interstitial when one is ready (AdCallback 3 / AdEventRouter 15 open the image after it),
 * else opens the viewer; 17 pull to refresh on the trending tab reloads it. 11: the LevelPlay ad
 * watched to unlock the image viewer's image (target = its ImageDisplayClickListener) - once it
 * closes, or fails to show, the image is recorded as unlocked and its actions come back.
 */
public class ActionCallback implements OnImageClickListener, GalleryItemListener, SwipeRefreshLayout.OnRefreshListener,
        com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener,
        com.google.android.gms.ads.OnUserEarnedRewardListener {
    public final Object target;
    public final Object fragment;
    public final int id;

    public ActionCallback(Object target, int id) {
        this.target = target;
        this.fragment = target;
        this.id = id;
    }

    @Override
    public void onItemClick(int position, GalleryModel galleryModel, Boolean flag) {
        if (id == 16) {
            HomeGridFragment fragment = (HomeGridFragment) target;
            fragment.mainActivity.adViewModel.setFactor(1.0f);
            if (fragment.mainActivity.showRewardedIfReady(galleryModel) && fragment.imageAdapter.isAdEligible(galleryModel.getId())) {
                fragment.mainActivity.showInterstitialAd(new AdCallback(this, position, flag, 3));
            } else if (fragment.mainActivity.showLevelPlayIfReady(galleryModel) && fragment.imageAdapter.isAdEligible(galleryModel.getId())) {
                fragment.mainActivity.showLevelPlayAd(new AdEventRouter(this, position, flag, 15));
            } else {
                HomeGridFragment.openGalleryItem(fragment, position, flag);
            }
        }
    }

    @Override
    public void onItemClick(GalleryVideosModel item, int position) {
        if (id == 15) {
            GridVideosFragment fragment = (GridVideosFragment) target;
            fragment.mainActivity.adViewModel.setFactor(1.0f);
            if (fragment.mainActivity.showRewardedIfReady(item) && fragment.videoAdapter.isAllowed(item.getId())) {
                fragment.mainActivity.showInterstitialAd(new FullScreenAdCallback(this, position, 1));
            } else if (fragment.mainActivity.showLevelPlayIfReady(item) && fragment.videoAdapter.isAllowed(item.getId())) {
                fragment.mainActivity.showLevelPlayAd(new AdEventHandler(position, 16, this));
            } else {
                GridVideosFragment.navigateToVideoDisplay(fragment, position);
            }
        }
    }

    /**
     * 5: the SCAR rewarded ad shown by its loader (target = ads3.ScarRewardedLoader) paid out. 12:
     * the live-video unlock dialog's ad paid out (target = its VideoDialogClickListener).
     */
    @Override
    public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
        if (id == 5) {
            ((ads3.ScarRewardedLoader) target).scarHandler.onUserEarnedReward();
        }
        if (id == 12) {
            // The live-video unlock dialog's rewarded ad paid out; RewardedAdCallback 0 unlocks
            // and downloads the video once the ad closes.
            ((app.livevideo.listener.VideoDialogClickListener) target).fragment.mainActivity.adViewModel.unlocked = true;
        }
    }

    @Override
    public void onRefresh() {
        if (id == 17) {
            ((TrendingFragment) target).refreshContent(true);
        }
        if (id == 9) {
            // Pull to refresh on the search screen: the shimmer shows the progress, so the
            // swipe indicator stops and the search runs again.
            com.ralvaza.wallpaper.fragments.SearchedViewFragment fragment = (com.ralvaza.wallpaper.fragments.SearchedViewFragment) target;
            fragment.swipeRefresh.setRefreshing(false);
            fragment.runSearch();
        }
    }

    public void invoke(Object item) {
        switch (id) {
            case 14: {
                CategoriesFragment fragment = (CategoriesFragment) target;
                android.os.Bundle bundle = new android.os.Bundle();
                bundle.putString("category", String.valueOf(((CategoriesModel) item).getId()));
                navigation.NavigationOptionsBuilder options = new navigation.NavigationOptionsBuilder();
                options.enterAnim = R.anim.slide_in_right;
                options.exitAnim = R.anim.slide_out_left;
                options.popEnterAnim = R.anim.slide_in_left;
                options.popExitAnim = R.anim.slide_out_right;
                navutil.NavLookup.fromActivity(fragment.Q()).navigate(R.id.categoryGridFragment, bundle, options.build());
                return;
            }
            case 10: {
                FiltersFragment fragment = (FiltersFragment) target;
                ImageFilterType type = (ImageFilterType) item;
                fragment.viewModel.selectedFilter = type;
                fragment.isFilterApplied = type != ImageFilterType.ORIGINAL;
                if (fragment.isFilterApplied) {
                    fragment.showView(fragment.intensityContainer);
                    fragment.showView(fragment.compareImage);
                    fragment.showView(fragment.binding.setterOptionsContainer);
                } else {
                    fragment.animateVisibility(fragment.intensityContainer, true);
                    fragment.animateVisibility(fragment.compareImage, true);
                    fragment.animateVisibility(fragment.binding.setterOptionsContainer, true);
                }
                new Thread(new ImageFilterTask(fragment, com.bumptech.glide.d_2.j(type), Boolean.TRUE, type, 8)).start();
                return;
            }
            case 18: {
                SettingsFragment fragment = (SettingsFragment) target;
                ThemeOption option = (ThemeOption) item;
                ThemePreferences themePreferences = fragment.mainActivity.themeManager;
                ThemeSettings settings = themePreferences.loadThemeSettings();
                SharedPreferences prefs = themePreferences.sharedPrefs;
                if (prefs.getBoolean(ThemePreferences.darkModeKey, true) && Build.VERSION.SDK_INT >= 29) {
                    if (themePreferences.context.getResources().getBoolean(R.bool.dark_mode_enabled)) {
                        settings.darkThemeName = option.key;
                        settings.darkThemeDisplayName = option.name;
                    } else {
                        settings.lightThemeName = option.key;
                        settings.lightThemeDisplayName = option.name;
                    }
                } else {
                    settings.themeName = option.key;
                    settings.themeDisplayName = option.name;
                }
                themePreferences.saveThemeSettings(settings);
                if (fragment.themeDialog != null) {
                    fragment.themeDialog.dismiss();
                }
                fragment.mainActivity.sessionViewModel.isRecreating = Boolean.TRUE;
                fragment.mainActivity.recreate();
                return;
            }
            default:
        }
    }

    @Override
    public void onAdClosed(com.unity3d.mediation.LevelPlayAdInfo adInfo) {
        if (id == 11) {
            unlockViewerImage();
        }
    }

    @Override
    public void onAdDisplayFailed(com.unity3d.mediation.LevelPlayAdError error, com.unity3d.mediation.LevelPlayAdInfo adInfo) {
        if (id == 11) {
            unlockViewerImage();
        }
    }

    private void unlockViewerImage() {
        com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment viewer =
                ((app.imagedisplay.ImageDisplayClickListener) target).fragment;
        if (viewer.layoutHolder == null || viewer.currentIndex < 0 || viewer.currentIndex >= viewer.images.size()) {
            return;
        }
        viewer.viewModel.track(new com.ralvaza.wallpaper.models.ImagesUnlocked(
                ((GalleryModel) viewer.images.get(viewer.currentIndex)).getId()));
        com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment.setWatchAdMode(viewer, false);
    }
}
