package ads3;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * RewardedLoadCallback under another of the app's names: forwards both results to a
 * RewardedLoadCallback of the same owner and type.
 */
public final class AdLoadCallback extends RewardedAdLoadCallback {
    public final RewardedLoadCallback target;

    public AdLoadCallback(Object owner, int type) {
        this.target = new RewardedLoadCallback(owner, type);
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
