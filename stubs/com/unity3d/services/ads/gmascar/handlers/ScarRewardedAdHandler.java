// Stand-in for Unity Ads' SCAR rewarded event handler; see ScarAdHandlerBase.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarRewardedAdHandler extends ScarAdHandlerBase {
    public void onUserEarnedReward() {
        event("reward earned");
    }
}
