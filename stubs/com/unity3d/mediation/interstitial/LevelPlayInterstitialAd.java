// Stand-in for LevelPlay's LevelPlayInterstitialAd. It never holds an ad: isAdReady() is false,
// loadAd() reports no fill and showAd() reports a display failure, each to the current listener on
// the main thread.
package com.unity3d.mediation.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public class LevelPlayInterstitialAd {
    private final String adUnitId;
    private LevelPlayInterstitialAdListener listener;

    public LevelPlayInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(LevelPlayInterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return false;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoadFailed(new LevelPlayAdError(adUnitId, LevelPlayAdError.ERROR_CODE_NO_FILL, "No fill"));
            }
        });
    }

    public void showAd(Activity activity, String placementName) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdDisplayFailed(new LevelPlayAdError(adUnitId, LevelPlayAdError.ERROR_CODE_SHOW_NOT_READY, "No ad to show"),
                        new LevelPlayAdInfo(adUnitId));
            }
        });
    }
}
