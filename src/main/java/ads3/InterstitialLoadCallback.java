/*
 * Handles interstitial load results for three owner kinds: type 0 is a ScarInterstitialLoader, 1
 * an InterstitialAdAdapter, and any other value an InterstitialAdListener. On success,
 * handleAdLoaded notifies the owner's listener, attaches the owner's full-screen callback to the
 * ad, stores the ad where a later show can find it, and then informs the optional AdLoadListener.
 * Failures forward the error code and the error's string form. The SDK's onAdLoaded override is
 * empty, so a loaded ad is processed only when handleAdLoaded is called.
 */
package ads3;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import cb.AdHolder;
import cb.InterstitialAdAdapter;
import ads2.InterstitialAdListener;
import wa.AdLoadListener;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    // Selects which kind of owner the events are forwarded to.
    public final int type;
    /**
     * Every branch casts it without a check, so it must match type.
     */
    public final Object owner;

    public InterstitialLoadCallback(Object owner, int i) {
        super();
        this.type = i;
        this.owner = owner;
    }

    public final void handleAdLoaded(InterstitialAd interstitialAd) {
        switch (type) {
            case 0 -> {
                super.onAdLoaded(interstitialAd);
                ScarInterstitialLoader scarInterstitialLoader = (ScarInterstitialLoader) owner;
                scarInterstitialLoader.listener.onAdLoaded();
                // The full-screen callback is attached before the ad is stored, so it is already
                // in place when any show uses the stored ad.
                interstitialAd.setFullScreenContentCallback(scarInterstitialLoader.fullScreenCallback);
                // On the SCAR path the ad goes into the loader's adObject, which
                // FullScreenAdLoader.show casts to InterstitialAd.
                scarInterstitialLoader.adLoader.adObject = interstitialAd;
                AdLoadListener i = scarInterstitialLoader.adLoadListener;
                // The AdLoadListener is optional and is told last, after the ad has been stored.
                if (i != null) {
                    i.onAdLoaded();
                }
            }
            case 1 -> {
                super.onAdLoaded(interstitialAd);
                InterstitialAdAdapter interstitialAdAdapter = (InterstitialAdAdapter) owner;
                interstitialAdAdapter.listener.onAdLoaded();
                interstitialAd.setFullScreenContentCallback(interstitialAdAdapter.fullScreenCallback);
                AdHolder adHolder = interstitialAdAdapter.adHolder;
                // Both holder kinds store the ad in the same field, so kind makes no difference
                // here.
                switch (adHolder.kind) {
                    case 0 -> adHolder.ad = interstitialAd;
                    default -> adHolder.ad = interstitialAd;
                }
                AdLoadListener i = interstitialAdAdapter.adLoadListener;
                if (i != null) {
                    i.onAdLoaded();
                }
            }
            default -> {
                super.onAdLoaded(interstitialAd);
                InterstitialAdListener interstitialAdListener = (InterstitialAdListener) owner;
                interstitialAdListener.listener.onAdLoaded();
                interstitialAd.setFullScreenContentCallback(interstitialAdListener.fullScreenCallback);
                AdHolder adHolder = interstitialAdListener.adHolder;
                switch (adHolder.kind) {
                    case 0 -> adHolder.ad = interstitialAd;
                    default -> adHolder.ad = interstitialAd;
                }
                AdLoadListener i = interstitialAdListener.adLoadListener;
                if (i != null) {
                    i.onAdLoaded();
                }
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (type) {
            case 0 -> {
                super.onAdFailedToLoad(loadAdError);
                ScarInterstitialLoader scarInterstitialLoader = (ScarInterstitialLoader) owner;
                // The full string form of the error is passed, not only its message.
                scarInterstitialLoader.listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
            }
            case 1 -> {
                super.onAdFailedToLoad(loadAdError);
                InterstitialAdAdapter interstitialAdAdapter = (InterstitialAdAdapter) owner;
                interstitialAdAdapter.listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
            }
            default -> {
                super.onAdFailedToLoad(loadAdError);
                InterstitialAdListener interstitialAdListener = (InterstitialAdListener) owner;
                interstitialAdListener.listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
            }
        }
    }

    /**
     * Empty: the success path lives in handleAdLoaded.
     */
    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
    }
}
