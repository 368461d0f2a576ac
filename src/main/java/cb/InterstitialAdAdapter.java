package cb;

import ads3.FullScreenCallbackAdapter;
import ads3.InterstitialLoadCallback;
import ads3.ListenerHolder;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

/**
 * Unity Ads' SCAR interstitial listener set (library code): the event handler (listener), the ad
 * it loads into, and its load (InterstitialLoadCallback type 1) and show (FullScreenCallbackAdapter
 * type 2) callbacks.
 */
public class InterstitialAdAdapter extends ListenerHolder {
    public final ScarInterstitialAdHandler listener;
    public final AdHolder adHolder;
    public final InterstitialLoadCallback callback = new InterstitialLoadCallback(this, 1);
    public final FullScreenCallbackAdapter fullScreenCallback = new FullScreenCallbackAdapter(this, 2);

    public InterstitialAdAdapter(ScarInterstitialAdHandler listener, AdHolder adHolder) {
        super(1);
        this.listener = listener;
        this.adHolder = adHolder;
    }
}
