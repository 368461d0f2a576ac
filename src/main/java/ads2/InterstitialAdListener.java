package ads2;

import ads3.FullScreenCallbackAdapter;
import ads3.InterstitialLoadCallback;
import ads3.ListenerHolder;

import cb.AdHolder;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

/**
 * Unity Ads' SCAR interstitial listener set of FullScreenAd (library code): the event handler
 * (listener), the ad it loads into, and its load (InterstitialLoadCallback default type) and show
 * (FullScreenCallbackAdapter type 4) callbacks.
 */
public final class InterstitialAdListener extends ListenerHolder {
    public final InterstitialLoadCallback callback = new InterstitialLoadCallback(this, 2);
    public final FullScreenCallbackAdapter fullScreenCallback = new FullScreenCallbackAdapter(this, 4);
    public final ScarInterstitialAdHandler listener;
    public final AdHolder adHolder;

    public InterstitialAdListener(ScarInterstitialAdHandler listener, FullScreenAd adHolder) {
        super(1);
        this.listener = listener;
        this.adHolder = adHolder;
    }
}
