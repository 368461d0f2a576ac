/*
 * Loads and shows full-screen ads of two kinds, fixed by the constructor used. The
 * ScarInterstitialAdHandler constructor sets type 0 with a ScarInterstitialLoader as listener
 * holder, and the ScarRewardedAdHandler constructor sets type 1 with a ScarRewardedLoader.
 * loadAdRequest starts InterstitialAd.load or RewardedAd.load with the holder's load callback.
 * show displays adObject, which the load callback fills in; calling show before a load has
 * completed reports an error through the callback instead.
 */
package ads3;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import wa.AdPresenter;
import wa.AdUnitConfig;

public final class FullScreenAdLoader extends BaseAdLoader implements AdPresenter {
    // 0 for interstitial ads, 1 for rewarded ads.
    public final int type;

    public FullScreenAdLoader(Context context,
                              QueryInfo queryInfo,
                              AdUnitConfig adConfig,
                              com.unity3d.scar.adapter.common.c_2 callback,
                              ScarInterstitialAdHandler scarInterstitialAdHandler) {
        super(context, adConfig, queryInfo, callback);
        type = 0;
        // The holder kind must match type, because loadAdRequest and show cast listenerHolder to
        // the class for that type.
        listenerHolder = new ScarInterstitialLoader(scarInterstitialAdHandler, this);
    }

    @Override
    public final void show(Activity activity) {
        AdUnitConfig adConfig = this.adConfig;
        com.unity3d.scar.adapter.common.c_2 callback = this.callback;
        // adObject is cast to the ad class for type, so it must have been stored by the matching
        // load callback.
        switch (type) {
            case 0 -> {
                Object obj = this.adObject;
                if (obj != null) {
                    ((InterstitialAd) obj).show(activity);
                } else {
                    com.unity3d.scar.adapter.common.a_2 adError = com.unity3d.scar.adapter.common.a_2.a(adConfig);
                    callback.handleError(adError);
                }
            }
            default -> {
                Object obj = this.adObject;
                // The second argument of RewardedAd.show receives the earned-reward event; here
                // that argument is the holder's retryTask.
                if (obj != null) {
                    ((RewardedAd) obj).show(activity, ((ScarRewardedLoader) listenerHolder).retryTask);
                } else {
                    // Same error as the interstitial branch, built from the config when no ad has
                    // been loaded yet.
                    com.unity3d.scar.adapter.common.a_2 adError = com.unity3d.scar.adapter.common.a_2.a(adConfig);
                    callback.handleError(adError);
                }
            }
        }
    }

    @Override
    public final void loadAdRequest(AdRequest adRequest) {
        Context context = this.context;
        AdUnitConfig adConfig = this.adConfig;
        // The branches differ only in the SDK entry point and the callback type; both use the
        // config's ad unit id and the request already built by loadAd.
        switch (type) {
            case 0 -> {
                String adUnitId = adConfig.adUnitId;
                Object obj = listenerHolder;
                InterstitialAdLoadCallback adLoadCallback = ((ScarInterstitialLoader) obj).adLoadCallback;
                InterstitialAd.load(context, adUnitId, adRequest, adLoadCallback);
            }
            default -> {
                String adUnitId = adConfig.adUnitId;
                Object obj = listenerHolder;
                RewardedAdLoadCallback adLoadCallback = ((ScarRewardedLoader) obj).adLoadCallback;
                RewardedAd.load(context, adUnitId, adRequest, adLoadCallback);
            }
        }
    }

    public FullScreenAdLoader(Context context, QueryInfo queryInfo, AdUnitConfig adConfig,
                              com.unity3d.scar.adapter.common.c_2 callback,
                              ScarRewardedAdHandler scarRewardedAdHandler) {
        super(context, adConfig, queryInfo, callback);
        this.type = 1;
        listenerHolder = new ScarRewardedLoader(scarRewardedAdHandler, this);
    }
}
