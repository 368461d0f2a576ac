// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener. The stand-in never shows an ad, so
// nothing ever earns a reward through it.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
