/*
 * Serves the search screen both as the LevelPlay interstitial listener and as the tap handler for
 * result images. A tap chooses between a full-screen ad, a LevelPlay ad, or opening the results
 * directly. The ad events then report to the activity under slot 2 and close the search screen
 * once the ad is closed or fails to show. The closed and displayed handlers first check that the
 * fragment is added and neither removing nor detached. When it is not, they log those flags to the
 * crash reporter instead of acting.
 */
package app.wallpaper.callbacks;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;
import com.ralvaza.wallpaper.fragments.SearchedViewFragment;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.GalleryModel;

import app.browse.OnImageClickListener;

import crash.CrashReporter;

import levelplay.AdEventDefaults;

import app.widget.AdEventRouter;

public final class SearchInterstitialListener implements LevelPlayInterstitialAdListener, OnImageClickListener {
    public final SearchedViewFragment fragment;

    public SearchInterstitialListener(SearchedViewFragment searchedViewFragment) {
        this.fragment = searchedViewFragment;
    }

    @Override
    public final void onAdClicked(LevelPlayAdInfo levelPlayAdInfo) {
        AdEventDefaults.onAdClicked(this, levelPlayAdInfo);
        SearchedViewFragment searchedViewFragment = this.fragment;
        if (searchedViewFragment.mainActivity == null) {
            searchedViewFragment.mainActivity = (MainActivity) searchedViewFragment.requireActivity();
        }
        // A click on the ad requests an ad check for slot 2, first restoring mainActivity from
        // requireActivity if the field is null.
        searchedViewFragment.mainActivity.requestAdCheck(2);
    }

    @Override
    public final void onAdClosed(LevelPlayAdInfo levelPlayAdInfo) {
        AdEventDefaults.onAdClosed(this, levelPlayAdInfo);
        SearchedViewFragment searchedViewFragment = this.fragment;
        // A close on a fragment that is gone records an IllegalStateException carrying the three
        // flags, for example "SEARCH(633) : false | false | true", and skips leaving the screen.
        if (!searchedViewFragment.isAdded() || searchedViewFragment.removing || searchedViewFragment.detached) {
            CrashReporter.getInstance().recordException(new IllegalStateException("SEARCH(633) : " + searchedViewFragment.isAdded() + " | " + searchedViewFragment.removing + " | " + searchedViewFragment.detached));
            return;
        }
        if (searchedViewFragment.mainActivity == null) {
            searchedViewFragment.mainActivity = (MainActivity) searchedViewFragment.requireActivity();
        }
        MainActivity mainActivity = searchedViewFragment.mainActivity;
        // Back presses are unblocked first. The result is then recorded as false for slot 2, and
        // exitScreen leaves the search screen.
        mainActivity.isBackBlocked = false;
        mainActivity.handleInterstitialResult(2, Boolean.FALSE);
        searchedViewFragment.exitScreen();
    }

    @Override
    public final void onAdDisplayFailed(LevelPlayAdError levelPlayAdError, LevelPlayAdInfo levelPlayAdInfo) {
        AdEventDefaults.onAdDisplayFailed(this, levelPlayAdError, levelPlayAdInfo);
        SearchedViewFragment searchedViewFragment = this.fragment;
        // There is no lifecycle check here, so mainActivity must be set. A failed display
        // schedules the slot 2 ad event, unblocks back and leaves the screen, the same way a close
        // does.
        searchedViewFragment.mainActivity.postAdEventDelayed(2);
        searchedViewFragment.mainActivity.isBackBlocked = false;
        searchedViewFragment.exitScreen();
    }

    @Override
    public final void onAdDisplayed(LevelPlayAdInfo levelPlayAdInfo) {
        SearchedViewFragment searchedViewFragment = this.fragment;
        if (!searchedViewFragment.isAdded() || searchedViewFragment.removing || searchedViewFragment.detached) {
            CrashReporter.getInstance().recordException(new IllegalStateException("SEARCH(610) : " + searchedViewFragment.isAdded() + " | " + searchedViewFragment.removing + " | " + searchedViewFragment.detached));
            return;
        }
        if (searchedViewFragment.mainActivity == null) {
            searchedViewFragment.mainActivity = (MainActivity) searchedViewFragment.requireActivity();
        }
        // Only a displayed ad records true; onAdClosed later records false for the same slot.
        searchedViewFragment.mainActivity.handleInterstitialResult(2, Boolean.TRUE);
    }

    @Override
    public final void onAdInfoChanged(LevelPlayAdInfo levelPlayAdInfo) {
        AdEventDefaults.onAdInfoChanged(this, levelPlayAdInfo);
    }

    @Override
    public final void onAdLoadFailed(LevelPlayAdError levelPlayAdError) {
        SearchedViewFragment searchedViewFragment = this.fragment;
        // After a failed load, the ad view model is marked not ready, but only while the fragment
        // is still attached.
        if (searchedViewFragment.isAdded() && !searchedViewFragment.removing && !searchedViewFragment.detached) {
            searchedViewFragment.mainActivity.adViewModel.ready = false;
        }
    }

    /**
     * A successful load needs no action here.
     */
    @Override
    public final void onAdLoaded(LevelPlayAdInfo levelPlayAdInfo) {
    }

    @Override
    public final void onItemClick(int i, GalleryModel galleryModel, Boolean bool) {
        SearchedViewFragment searchedViewFragment = this.fragment;
        searchedViewFragment.mainActivity.adViewModel.setFactor(1.0f);
        // The same decision as on the favorites screen: eligibility is checked only after the
        // first readiness check passes, and an ineligible item falls through to the LevelPlay
        // check.
        if (searchedViewFragment.mainActivity.showRewardedIfReady(galleryModel) && searchedViewFragment.adapter.isAdEligible(galleryModel.getId())) {
            searchedViewFragment.mainActivity.showInterstitialAd(new AdCallback(this, i, bool, 2));
        } else if (searchedViewFragment.mainActivity.showLevelPlayIfReady(galleryModel) && searchedViewFragment.adapter.isAdEligible(galleryModel.getId())) {
            searchedViewFragment.mainActivity.showLevelPlayAd(new AdEventRouter(this, i, bool, 14));
        } else {
            SearchedViewFragment.openSearchResults(searchedViewFragment, i, bool);
        }
    }
}
