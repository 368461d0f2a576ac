package adcallbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * ads3.RewardedLoadCallback under another of the app's names (MainActivity uses it with type 3):
 * forwards both results to an ads3.RewardedLoadCallback of the same owner and type.
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final ads3.RewardedLoadCallback target;

    public RewardedLoadCallback(Object owner, int type) {
        this.target = new ads3.RewardedLoadCallback(owner, type);
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        target.onAdLoaded(ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        target.onAdFailedToLoad(error);
    }
}
