/*
 * Bundles a rewarded ad's load, show and full-screen callbacks, each built around this object and
 * an integer, together with the handler and the owning ad.
 */
package ads2;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import adcallback.ActionCallback;
import ads3.AdLoadCallback;
import ads3.FullScreenCallbackAdapter;
import ads3.ListenerHolder;

public final class RewardedAdListener extends ListenerHolder {
    /**
     * These initializers run before handler and owner are assigned, so the callbacks see them as
     * null during construction.
     */
    public final AdLoadCallback callback = new AdLoadCallback(this, 2);
    public final ActionCallback showCallback = new ActionCallback(this, 8);
    public final FullScreenCallbackAdapter dismissCallback = new FullScreenCallbackAdapter(this, 5);
    public final ScarRewardedAdHandler handler;
    public final FullScreenAd owner;

    public RewardedAdListener(ScarRewardedAdHandler handler, FullScreenAd owner) {
        super(2);
        this.handler = handler;
        this.owner = owner;
    }
}
