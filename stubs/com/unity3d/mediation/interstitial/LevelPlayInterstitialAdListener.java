// Stand-in for LevelPlay's LevelPlayInterstitialAdListener: every event has a default that does
// nothing.
package com.unity3d.mediation.interstitial;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public interface LevelPlayInterstitialAdListener {
    /**
     * LevelPlay leaves onAdLoaded, onAdLoadFailed and onAdDisplayed abstract; here they default to
     * empty.
     */
    default void onAdLoaded(LevelPlayAdInfo adInfo) {
    }

    default void onAdLoadFailed(LevelPlayAdError error) {
    }

    default void onAdInfoChanged(LevelPlayAdInfo adInfo) {
    }

    default void onAdDisplayed(LevelPlayAdInfo adInfo) {
    }

    default void onAdDisplayFailed(LevelPlayAdError error, LevelPlayAdInfo adInfo) {
    }

    default void onAdClicked(LevelPlayAdInfo adInfo) {
    }

    default void onAdClosed(LevelPlayAdInfo adInfo) {
    }
}
