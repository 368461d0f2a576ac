package androidx.recyclerview.widget;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.f0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ralvaza.wallpaper.R;

import com.ralvaza.wallpaper.fragments.mainscreens.CategoriesFragment;
import com.ralvaza.wallpaper.fragments.mainscreens.GridVideosFragment;
import com.ralvaza.wallpaper.fragments.mainscreens.HomeGridFragment;
import com.ralvaza.wallpaper.fragments.mainscreens.TrendingFragment;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.viewmodels.gridscreens.LiveGridViewModel;
import com.ralvaza.wallpaper.viewmodels.gridscreens.TrendingViewModel;
import com.ralvaza.wallpaper.viewmodels.gridscreens.WallpaperGridViewModel;

import ef.i_2;
import ef.l_2;
import ef.u0_2;

import app.wallpaper.callbacks.AdCallback;
import app.widget.AdEventRouter;

/**
 * Merged app helper: a = which job, b = the object it works on.
 * Server callbacks (ef.l_2): 1 categories list of WallpaperGridViewModel, 3 trending list of
 * TrendingViewModel, 2 a category's images of LiveGridViewModel. Each clears the loading
 * flag and posts the body, or null on an error code or a failure. 5/7/8/9 pull-to-refresh
 * listeners (5: a category's grid), 4 the holder of a screen's toolbar (b) or the live video's
 * download callback (b = download.DownloadViewModel), 11 the trending grid's
 * image click.
 */
public final class q0_2 extends TrendingActionCallback implements l_2, Runnable, TabLayoutMediator.TabConfigurationStrategy,
        SwipeRefreshLayout.OnRefreshListener, com.google.android.gms.ads.OnUserEarnedRewardListener,
        com.google.android.gms.tasks.OnFailureListener {
    public final int a;
    public final Object b;

    public q0_2(Object b, int a) {
        super(b);
        this.a = a;
        this.b = b;
    }

    @Override
    public final void b(i_2 call, Throwable error) {
        switch (this.a) {
            case 4: {
                // The live video's download failed; a cancelled one is not a failure.
                if (!call.isCanceled()) {
                    ((app.download.VideoDownloader) this.b).setFailed(Boolean.TRUE);
                }
                return;
            }
            case 1: {
                WallpaperGridViewModel viewModel = (WallpaperGridViewModel) this.b;
                viewModel.loading = Boolean.FALSE;
                ((f0_2) viewModel.resultLiveData).f(null);
                return;
            }
            case 3: {
                // A request cancelled by a newer one is not a failure.
                if (call.isCanceled()) {
                    return;
                }
                TrendingViewModel viewModel = (TrendingViewModel) this.b;
                viewModel.isLoading = false;
                ((f0_2) viewModel.galleryList).f(null);
                return;
            }
            case 2: {
                LiveGridViewModel viewModel = (LiveGridViewModel) this.b;
                viewModel.loading = Boolean.FALSE;
                ((f0_2) viewModel.resultLiveData).f(null);
                return;
            }
            default:
        }
    }

    @Override
    public final void e(i_2 call, u0_2 response) {
        switch (this.a) {
            case 4: {
                // The live video's body is written on a worker thread (observers.DispatchRunnable 14).
                if (response.b == null) {
                    ((app.download.VideoDownloader) this.b).setFailed(Boolean.TRUE);
                    return;
                }
                java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor();
                executor.submit(new app.observers.DispatchRunnable(14, this, response));
                executor.shutdown();
                return;
            }
            case 1: {
                WallpaperGridViewModel viewModel = (WallpaperGridViewModel) this.b;
                viewModel.loading = Boolean.FALSE;
                ((f0_2) viewModel.resultLiveData).f(response.a.b() ? response.b : null);
                return;
            }
            case 3: {
                TrendingViewModel viewModel = (TrendingViewModel) this.b;
                viewModel.isLoading = false;
                ((f0_2) viewModel.galleryList).f(response.a.b() ? response.b : null);
                return;
            }
            case 2: {
                LiveGridViewModel viewModel = (LiveGridViewModel) this.b;
                viewModel.loading = Boolean.FALSE;
                ((f0_2) viewModel.resultLiveData).f(response.a.b() ? response.b : null);
                return;
            }
            default:
        }
    }

    /** 10: the main pager's tab titles (b = MainViewPagerFragment); Videos only when that page is there. */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (this.a) {
            case 10: {
                ViewPager2 pager = ((Fragment) this.b).requireView().findViewById(R.id.viewPager);
                String[] titles = pager.getAdapter().getItemCount() > 3
                        ? new String[]{"Categories", "Home", "Videos", "Trending"}
                        : new String[]{"Categories", "Home", "Trending"};
                tab.setText(titles[position]);
                return;
            }
            default:
        }
    }

    /** Pull to refresh: 7 the categories tab, 8 the live-video grid, 9 the home grid, 5 a category's grid reload. */
    @Override
    public final void onRefresh() {
        switch (this.a) {
            case 7:
                ((CategoriesFragment) this.b).loadCategories();
                return;
            case 8:
                ((GridVideosFragment) this.b).loadVideos(true);
                return;
            case 9:
                ((HomeGridFragment) this.b).loadImages(true);
                return;
            case 5:
                ((com.ralvaza.wallpaper.fragments.CategoryGridFragment) this.b).loadCategoryImages(true);
                return;
            default:
        }
    }

    /**
     * 11: a tapped trending image - an interstitial when one is ready (AdCallback / AdEventRouter 16
     * export the list after it), else the list goes to the viewer at once.
     */
    @Override
    public final void onItemClick(int position, GalleryModel galleryModel, Boolean flag) {
        if (this.a == 11) {
            TrendingFragment fragment = (TrendingFragment) this.b;
            fragment.mainActivity.adViewModel.setFactor(1.0f);
            if (fragment.mainActivity.showRewardedIfReady(galleryModel) && fragment.galleryAdapter.isAdEligible(galleryModel.getId())) {
                fragment.mainActivity.showInterstitialAd(new AdCallback(this, position, flag, 4));
            } else if (fragment.mainActivity.showLevelPlayIfReady(galleryModel) && fragment.galleryAdapter.isAdEligible(galleryModel.getId())) {
                fragment.mainActivity.showLevelPlayAd(new AdEventRouter(this, position, flag, 16));
            } else {
                TrendingFragment.exportGallery(fragment, position, flag);
            }
        }
    }

    /** 12: the rate prompt closed - the settings screen shows or hides its rate row again. */
    @Override
    public final void run() {
        switch (this.a) {
            case 12:
                // b is the settings screen's click listener, which refreshes the row as a Runnable.
                ((Runnable) this.b).run();
                return;
            default:
        }
    }

    /** 6: the rewarded ad that unlocks the image viewer's image paid out (b = its click listener). */
    @Override
    public final void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
        switch (this.a) {
            case 6:
                ((app.imagedisplay.ImageDisplayClickListener) this.b).fragment.mainActivity.adViewModel.unlocked = true;
                return;
            default:
        }
    }

    /**
     * 13: the in-app review request (BackgroundTask 8) failed; the failure is recorded as a
     * non-fatal report (the complete listener takes care of the fallback).
     */
    @Override
    public final void onFailure(Exception error) {
        if (this.a == 13) {
            crash.CrashReporter.getInstance().recordException(error);
        }
    }
}
