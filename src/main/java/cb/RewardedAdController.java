package cb;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

/**
 * Unity Ads' SCAR rewarded-ad listener set under its other name (library code); see
 * ads1.RewardedAdController. Read under this name, listener is the event handler.
 */
public class RewardedAdController extends ads1.RewardedAdController {
    public final ScarRewardedAdHandler listener;

    public RewardedAdController(ScarRewardedAdHandler handler, ads1.AdHolder adHolder) {
        super(handler, adHolder);
        this.listener = handler;
    }
}
