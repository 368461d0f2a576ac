package ads1;

import adlisteners.AdLoadListener;

import ads3.FullScreenCallbackAdapter;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

/**
 * Unity Ads' SCAR rewarded-ad listener set (library code): the event handler, the ad it loads into,
 * the show callback (FullScreenCallbackAdapter type 3) and the caller's load listener. The concrete
 * class is cb.RewardedAdController, as the show callback's type 3 expects.
 */
public abstract class RewardedAdController {
    public final ScarRewardedAdHandler handler;
    public final AdHolder adHolder;
    public final FullScreenCallbackAdapter dismissCallback = new FullScreenCallbackAdapter(this, 3);
    public AdLoadListener listener;

    protected RewardedAdController(ScarRewardedAdHandler handler, AdHolder adHolder) {
        this.handler = handler;
        this.adHolder = adHolder;
    }
}
