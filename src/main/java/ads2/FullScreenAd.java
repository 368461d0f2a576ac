/*
 * Wraps one full-screen Google Mobile Ads unit, either interstitial or rewarded, chosen by which
 * constructor runs. Each constructor fixes adType and installs a matching listener that holds the
 * handler and this object. Load passes that listener's load callback to the matching SDK loader.
 * Show displays the inherited ad object, or reports an error through the adapter listener when the
 * ad is absent.
 */
package ads2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.scar.adapter.common.a_2;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import adcore.AdHolder;
import adevent.AdEventSink;
import adunit.AdPresenter;
import adunit.AdUnitConfig;

public final class FullScreenAd extends AdHolder implements AdPresenter {
    /**
     * 0 means interstitial and 1 means rewarded; the value also decides which listener type the
     * casts in load and show expect.
     */
    public final int adType;

    public FullScreenAd(Context context, AdEventSink eventSink, AdUnitConfig config, c_2 adapterListener, ScarInterstitialAdHandler handler) {
        super(context, config, eventSink, adapterListener, 1);
        this.adType = 0;
        this.adEventSink = new InterstitialAdListener(handler, this);
    }

    @Override
    public final void load(AdRequest request) {
        Context context = this.context;
        AdUnitConfig config = this.config;
        // Any value other than 0 takes the rewarded path.
        switch (adType) {
            case 0:
                InterstitialAd.load(context, config.adUnitId, request,
                        ((InterstitialAdListener) this.adEventSink).callback);
                break;
            default:
                RewardedAd.load(context, config.adUnitId, request,
                        ((RewardedAdListener) this.adEventSink).callback);
                break;
        }
    }

    @Override
    public final void show(Activity activity) {
        c_2 listener = this.adapterListener;
        AdUnitConfig config = this.config;
        switch (adType) {
            case 0:
                Object adUnit = ad;
                // A null ad means there is nothing to show, so the adapter listener receives an
                // error built from the config and no SDK call is made.
                if (adUnit != null) {
                    ((InterstitialAd) adUnit).show(activity);
                } else {
                    listener.handleError(a_2.a(config));
                }
                break;
            default:
                // A rewarded show also needs the listener's show callback, unlike the interstitial
                // call above.
                Object adUnit2 = ad;
                if (adUnit2 != null) {
                    ((RewardedAd) adUnit2).show(activity,
                            ((RewardedAdListener) this.adEventSink).showCallback);
                } else {
                    listener.handleError(a_2.a(config));
                }
                break;
        }
    }

    public FullScreenAd(Context context, AdEventSink eventSink, AdUnitConfig config, c_2 adapterListener, ScarRewardedAdHandler handler) {
        super(context, config, eventSink, adapterListener, 1);
        this.adType = 1;
        this.adEventSink = new RewardedAdListener(handler, this);
    }
}
