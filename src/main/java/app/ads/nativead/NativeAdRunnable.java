/*
 * Defers one of two static LevelPlayNativeAd calls, c or e, so it runs later with the captured ad
 * and AdInfo, and action chooses which call is made.
 */
package app.ads.nativead;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class NativeAdRunnable implements Runnable {
    public final int action;
    public final LevelPlayNativeAd ad;
    public final AdInfo adInfo;

    public NativeAdRunnable(LevelPlayNativeAd ad, AdInfo adInfo, int action) {
        this.action = action;
        this.ad = ad;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        // Only action 0 selects c; action 1 and every other value fall through to e.
        switch (action) {
            case 0:
                LevelPlayNativeAd.c(ad, adInfo);
                break;
            case 1:
            default:
                LevelPlayNativeAd.e(ad, adInfo);
        }
    }
}
