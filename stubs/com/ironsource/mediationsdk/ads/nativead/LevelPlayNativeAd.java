// Stand-in for IronSource's LevelPlayNativeAd and its two internal listener-dispatch helpers
// (c: loaded, e: impression). The stand-in never has a native ad nor a listener for one, so both
// helpers have nothing to tell.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public class LevelPlayNativeAd {
    public static void c(LevelPlayNativeAd ad, AdInfo adInfo) {
    }

    public static void e(LevelPlayNativeAd ad, AdInfo adInfo) {
    }
}
