// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback. onAdLoaded(Object) is the generic
// entry (the app overrides it under that erased form); it hands the ad to onAdLoaded(InterstitialAd).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<Object> {
    @Override
    public void onAdLoaded(Object ad) {
        onAdLoaded((InterstitialAd) ad);
    }

    public void onAdLoaded(InterstitialAd ad) {
    }
}
