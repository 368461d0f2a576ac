/*
 * Relays full-screen ad events from the ad SDK to one of nine owner kinds, chosen by an integer
 * given at construction. Types 0 and 1 are the SCAR interstitial and rewarded loaders, 2 to 5 are
 * adapters and listeners that pass the same event to their own listener or handler, 6 is a
 * SearchedViewFragment, 7 an ImageDisplayClickListener and 8 a MainActivity, which most methods
 * reach through their default branch. Every branch calls the superclass handler first; most then
 * cast owner to the class tied to type, so a mismatched pair throws ClassCastException. For the
 * screen owners, the showed, dismissed and failed events report results to MainActivity, release
 * the back-button block and update unlock state.
 */
package ads3;

import android.os.Handler;
import android.os.Looper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.ralvaza.wallpaper.fragments.SearchedViewFragment;
import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.models.ImagesUnlocked;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import cb.InterstitialAdAdapter;
import cb.RewardedAdController;
import d8.SnackbarHelper;
import ads2.InterstitialAdListener;
import ads2.RewardedAdListener;
import app.imagedisplay.ImageDisplayClickListener;
import app.observers.TaskDispatcher;

import java.util.ArrayList;

public final class FullScreenCallbackAdapter extends FullScreenContentCallback {
    // Selects which kind of owner the events are forwarded to.
    public final int type;
    /**
     * Every casting branch relies on this object's class matching type.
     */
    public final Object owner;

    public FullScreenCallbackAdapter(Object owner, int i) {
        super();
        this.type = i;
        this.owner = owner;
    }

    @Override
    public final void onAdClicked() {
        // Types 0 and 1 have no case here and fall to the default branch, so clicks on SCAR
        // interstitial and rewarded ads only reach the superclass handler.
        switch (type) {
            case 2 -> {
                super.onAdClicked();
                InterstitialAdAdapter interstitialAdAdapter = (InterstitialAdAdapter) owner;
                interstitialAdAdapter.listener.onAdClicked();
            }
            case 3 -> {
                super.onAdClicked();
                RewardedAdController rewardedAdController = (RewardedAdController) owner;
                rewardedAdController.listener.onAdClicked();
            }
            case 4 -> {
                super.onAdClicked();
                InterstitialAdListener interstitialAdListener = (InterstitialAdListener) owner;
                interstitialAdListener.listener.onAdClicked();
            }
            case 5 -> {
                super.onAdClicked();
                RewardedAdListener rewardedAdListener = (RewardedAdListener) owner;
                rewardedAdListener.handler.onAdClicked();
            }
            case 6 -> {
                super.onAdClicked();
                SearchedViewFragment searchedViewFragment = (SearchedViewFragment) owner;
                // The fragment's activity reference is filled from Q() on first use and cached, so
                // later events reuse it.
                if (searchedViewFragment.mainActivity == null) {
                    searchedViewFragment.mainActivity = (MainActivity) searchedViewFragment.Q();
                }
                // Search-screen clicks make the same requestAdCheck(1) call as MainActivity clicks
                // under type 8.
                searchedViewFragment.mainActivity.requestAdCheck(1);
            }
            case 7 -> {
                super.onAdClicked();
                ImageDisplayClickListener imageDisplayClickListener = (ImageDisplayClickListener) owner;
                ImageDisplayFragment imageDisplayFragment = imageDisplayClickListener.fragment;
                if (imageDisplayFragment.mainActivity == null) {
                    imageDisplayFragment.mainActivity = (MainActivity) imageDisplayFragment.Q();
                }
                MainActivity mainActivity = imageDisplayClickListener.fragment.mainActivity;
                // The image screen sends the click through the view model's handleAdClick, passing
                // the activity along.
                mainActivity.adViewModel.handleAdClick(1, 5, mainActivity);
            }
            case 8 -> {
                super.onAdClicked();
                MainActivity mainActivity = (MainActivity) owner;
                mainActivity.requestAdCheck(1);
            }
            default -> super.onAdClicked();
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Types 0 to 5 turn dismissal into onAdClosed on their listener or handler.
        switch (type) {
            case 0 -> {
                super.onAdDismissedFullScreenContent();
                ScarInterstitialLoader scarInterstitialLoader = (ScarInterstitialLoader) owner;
                scarInterstitialLoader.listener.onAdClosed();
            }
            case 1 -> {
                super.onAdDismissedFullScreenContent();
                ScarRewardedLoader scarRewardedLoader = (ScarRewardedLoader) owner;
                // The rewarded loader forwards through scarHandler, not through a listener field
                // as type 0 does.
                scarRewardedLoader.scarHandler.onAdClosed();
            }
            case 2 -> {
                super.onAdDismissedFullScreenContent();
                InterstitialAdAdapter interstitialAdAdapter = (InterstitialAdAdapter) owner;
                interstitialAdAdapter.listener.onAdClosed();
            }
            case 3 -> {
                super.onAdDismissedFullScreenContent();
                RewardedAdController rewardedAdController = (RewardedAdController) owner;
                rewardedAdController.listener.onAdClosed();
            }
            case 4 -> {
                super.onAdDismissedFullScreenContent();
                InterstitialAdListener interstitialAdListener = (InterstitialAdListener) owner;
                interstitialAdListener.listener.onAdClosed();
            }
            case 5 -> {
                super.onAdDismissedFullScreenContent();
                RewardedAdListener rewardedAdListener = (RewardedAdListener) owner;
                rewardedAdListener.handler.onAdClosed();
            }
            case 6 -> {
                super.onAdDismissedFullScreenContent();
                SearchedViewFragment searchedViewFragment = (SearchedViewFragment) owner;
                if (searchedViewFragment.mainActivity == null) {
                    searchedViewFragment.mainActivity = (MainActivity) searchedViewFragment.Q();
                }
                MainActivity mainActivity = searchedViewFragment.mainActivity;
                // Dismissal releases the back-button block, reports FALSE as the counterpart of
                // the TRUE sent when the ad showed, and then leaves the search screen.
                mainActivity.isBackBlocked = false;
                mainActivity.handleInterstitialResult(1, Boolean.FALSE);
                searchedViewFragment.exitScreen();
            }
            case 7 -> {
                super.onAdDismissedFullScreenContent();
                ImageDisplayClickListener imageDisplayClickListener = (ImageDisplayClickListener) owner;
                ImageDisplayFragment imageDisplayFragment = imageDisplayClickListener.fragment;
                if (imageDisplayFragment.mainActivity == null) {
                    imageDisplayFragment.mainActivity = (MainActivity) imageDisplayFragment.Q();
                }
                ImageDisplayFragment imageDisplayFragment2 = imageDisplayClickListener.fragment;
                // The snackbar text and ad control state depend on the view model's unlocked flag;
                // only the unlocked path records an ImagesUnlocked event, and it hides the ad
                // control where the other path shows it.
                if (imageDisplayFragment2.mainActivity.adViewModel.unlocked) {
                    ArrayList arrayList = imageDisplayFragment2.galleryItems;
                    if (arrayList != null) {
                        int i = imageDisplayFragment2.currentIndex;
                        // The index is range-checked first; with 4 items only indices 0 to 3 are
                        // tracked, so an out-of-range currentIndex records nothing instead of
                        // throwing.
                        if (arrayList.size() > i && i >= 0) {
                            imageDisplayFragment2.viewModel.track(new ImagesUnlocked(((GalleryModel) imageDisplayFragment2.galleryItems.get(i)).getId()));
                        }
                    }
                    SnackbarHelper.make((CoordinatorLayout) imageDisplayFragment2.layoutHolder.snackBarContainer, WallpaperUtils.decodeCodes(new int[]{680, 880, 864, 888, 792, 856, 808, 800, 264}), -1).show();
                    imageDisplayFragment2.setAdVisible(false);
                } else {
                    SnackbarHelper.make((CoordinatorLayout) imageDisplayFragment2.layoutHolder.snackBarContainer, WallpaperUtils.decodeCodes(new int[]{560, 776, 840, 864, 808, 800, 256, 928, 888, 256, 936, 880, 864, 888, 792, 856, 264}), -1).show();
                    imageDisplayFragment2.setAdVisible(true);
                }
                // Runs for both unlock outcomes, closing out the TRUE that
                // onAdShowedFullScreenContent reported.
                imageDisplayFragment2.mainActivity.handleRewardResult(1, Boolean.FALSE);
            }
            default -> {
                super.onAdDismissedFullScreenContent();
                MainActivity mainActivity = (MainActivity) owner;
                mainActivity.handleInterstitialResult(1, Boolean.FALSE);
                // The TaskDispatcher is posted to the main looper rather than run inline, so it
                // runs after this callback has returned.
                new Handler(Looper.getMainLooper()).post(new TaskDispatcher(this, 26));
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Types 0 to 5 forward the error code and the error's full string form, not only its
        // message.
        switch (type) {
            case 0 -> {
                super.onAdFailedToShowFullScreenContent(adError);
                ScarInterstitialLoader scarInterstitialLoader = (ScarInterstitialLoader) owner;
                scarInterstitialLoader.listener.onAdFailedToShow(adError.getCode(), adError.toString());
            }
            case 1 -> {
                super.onAdFailedToShowFullScreenContent(adError);
                ScarRewardedLoader scarRewardedLoader = (ScarRewardedLoader) owner;
                scarRewardedLoader.scarHandler.onAdFailedToShow(adError.getCode(), adError.toString());
            }
            case 2 -> {
                super.onAdFailedToShowFullScreenContent(adError);
                InterstitialAdAdapter interstitialAdAdapter = (InterstitialAdAdapter) owner;
                interstitialAdAdapter.listener.onAdFailedToShow(adError.getCode(), adError.toString());
            }
            case 3 -> {
                super.onAdFailedToShowFullScreenContent(adError);
                RewardedAdController rewardedAdController = (RewardedAdController) owner;
                rewardedAdController.listener.onAdFailedToShow(adError.getCode(), adError.toString());
            }
            case 4 -> {
                super.onAdFailedToShowFullScreenContent(adError);
                InterstitialAdListener interstitialAdListener = (InterstitialAdListener) owner;
                interstitialAdListener.listener.onAdFailedToShow(adError.getCode(), adError.toString());
            }
            case 5 -> {
                super.onAdFailedToShowFullScreenContent(adError);
                RewardedAdListener rewardedAdListener = (RewardedAdListener) owner;
                rewardedAdListener.handler.onAdFailedToShow(adError.getCode(), adError.toString());
            }
            case 6 -> {
                super.onAdFailedToShowFullScreenContent(adError);
                SearchedViewFragment searchedViewFragment = (SearchedViewFragment) owner;
                // For the search screen, a failed show posts a delayed ad event, unblocks back
                // navigation and leaves the screen, without the result report that dismissal
                // sends.
                searchedViewFragment.mainActivity.postAdEventDelayed(1);
                searchedViewFragment.mainActivity.isBackBlocked = false;
                searchedViewFragment.exitScreen();
            }
            case 7 -> {
                super.onAdFailedToShowFullScreenContent(adError);
                ImageDisplayClickListener imageDisplayClickListener = (ImageDisplayClickListener) owner;
                imageDisplayClickListener.fragment.mainActivity.postAdStatus(1);
                ImageDisplayFragment imageDisplayFragment = imageDisplayClickListener.fragment;
                // A failed show on the image screen hides the ad control and still records
                // ImagesUnlocked for the current image when the index is in range.
                imageDisplayFragment.setAdVisible(false);
                ArrayList arrayList = imageDisplayFragment.galleryItems;
                if (arrayList != null) {
                    int i = imageDisplayFragment.currentIndex;
                    if (arrayList.size() > i && i >= 0) {
                        imageDisplayFragment.viewModel.track(new ImagesUnlocked(((GalleryModel) imageDisplayFragment.galleryItems.get(i)).getId()));
                    }
                }
            }
            default -> {
                super.onAdFailedToShowFullScreenContent(adError);
                MainActivity mainActivity = (MainActivity) owner;
                mainActivity.postAdEventDelayed(1);
                // For MainActivity, a failed show posts a delayed ad event and then opens the auto
                // wallpaper changer dialog directly.
                mainActivity.showAutoWallpaperChangerDialog();
            }
        }
    }

    @Override
    public final void onAdImpression() {
        switch (type) {
            case 0 -> {
                super.onAdImpression();
                ScarInterstitialLoader scarInterstitialLoader = (ScarInterstitialLoader) owner;
                scarInterstitialLoader.listener.onAdImpression();
            }
            case 1 -> {
                super.onAdImpression();
                ScarRewardedLoader scarRewardedLoader = (ScarRewardedLoader) owner;
                scarRewardedLoader.scarHandler.onAdImpression();
            }
            case 2 -> {
                super.onAdImpression();
                InterstitialAdAdapter interstitialAdAdapter = (InterstitialAdAdapter) owner;
                interstitialAdAdapter.listener.onAdImpression();
            }
            case 3 -> {
                super.onAdImpression();
                RewardedAdController rewardedAdController = (RewardedAdController) owner;
                rewardedAdController.listener.onAdImpression();
            }
            case 4 -> {
                super.onAdImpression();
                InterstitialAdListener interstitialAdListener = (InterstitialAdListener) owner;
                interstitialAdListener.listener.onAdImpression();
            }
            case 5 -> {
                super.onAdImpression();
                RewardedAdListener rewardedAdListener = (RewardedAdListener) owner;
                rewardedAdListener.handler.onAdImpression();
            }
            // The screen owners take no action on impressions beyond the superclass call.
            case 6 -> super.onAdImpression();
            case 7 -> super.onAdImpression();
            default -> super.onAdImpression();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Types 0 to 5 report a shown ad as onAdOpened on their listener or handler.
        switch (type) {
            case 0 -> {
                super.onAdShowedFullScreenContent();
                ScarInterstitialLoader scarInterstitialLoader = (ScarInterstitialLoader) owner;
                scarInterstitialLoader.listener.onAdOpened();
            }
            case 1 -> {
                super.onAdShowedFullScreenContent();
                ScarRewardedLoader scarRewardedLoader = (ScarRewardedLoader) owner;
                scarRewardedLoader.scarHandler.onAdOpened();
            }
            case 2 -> {
                super.onAdShowedFullScreenContent();
                InterstitialAdAdapter interstitialAdAdapter = (InterstitialAdAdapter) owner;
                interstitialAdAdapter.listener.onAdOpened();
            }
            case 3 -> {
                super.onAdShowedFullScreenContent();
                RewardedAdController rewardedAdController = (RewardedAdController) owner;
                rewardedAdController.listener.onAdOpened();
            }
            case 4 -> {
                super.onAdShowedFullScreenContent();
                InterstitialAdListener interstitialAdListener = (InterstitialAdListener) owner;
                interstitialAdListener.listener.onAdOpened();
            }
            case 5 -> {
                super.onAdShowedFullScreenContent();
                RewardedAdListener rewardedAdListener = (RewardedAdListener) owner;
                rewardedAdListener.handler.onAdOpened();
            }
            case 6 -> {
                super.onAdShowedFullScreenContent();
                SearchedViewFragment searchedViewFragment = (SearchedViewFragment) owner;
                MainActivity mainActivity = searchedViewFragment.mainActivity;
                // Showing reports TRUE to MainActivity; dismissal later reports FALSE for the same
                // result.
                mainActivity.handleInterstitialResult(1, Boolean.TRUE);
            }
            case 7 -> {
                super.onAdShowedFullScreenContent();
                ImageDisplayClickListener imageDisplayClickListener = (ImageDisplayClickListener) owner;
                MainActivity mainActivity = imageDisplayClickListener.fragment.mainActivity;
                // The image screen uses handleRewardResult where the search screen and
                // MainActivity use handleInterstitialResult.
                mainActivity.handleRewardResult(1, Boolean.TRUE);
            }
            default -> {
                super.onAdShowedFullScreenContent();
                MainActivity mainActivity = (MainActivity) owner;
                mainActivity.handleInterstitialResult(1, Boolean.TRUE);
            }
        }
    }
}
