package ads3;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

/**
 * Unity Ads' SCAR interstitial listener set of FullScreenAdLoader (library code): the event handler
 * (listener), the loader the ad is stored in, and its load (InterstitialLoadCallback type 0) and
 * show (FullScreenCallbackAdapter type 0) callbacks.
 */
public final class ScarInterstitialLoader extends ListenerHolder {
    public final InterstitialLoadCallback adLoadCallback = new InterstitialLoadCallback(this, 0);
    public final FullScreenCallbackAdapter fullScreenCallback = new FullScreenCallbackAdapter(this, 0);
    public final ScarInterstitialAdHandler listener;
    public final FullScreenAdLoader adLoader;

    public ScarInterstitialLoader(ScarInterstitialAdHandler listener, FullScreenAdLoader adLoader) {
        super(1);
        this.listener = listener;
        this.adLoader = adLoader;
    }
}
