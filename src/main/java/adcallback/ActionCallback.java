package adcallback;

import ads2.RewardedAdListener;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Merged callback under this name; only id 8 is in use: the reward listener of a SCAR rewarded ad
 * (target a RewardedAdListener), which passes an earned reward on to the ad's event handler.
 */
public final class ActionCallback implements OnUserEarnedRewardListener {
    public final Object target;
    public final int id;

    public ActionCallback(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        if (id == 8) {
            ((RewardedAdListener) target).handler.onUserEarnedReward();
        }
    }
}
