/*
 * Bundles a rewarded-ad handler and its ad holder with the callbacks built for them, each of which
 * receives this object. RewardedLoadCallback with selector 0 reads scarHandler,
 * fullScreenCallback, adHolder and the inherited adLoadListener from it.
 */
package ads3;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import actions.ActionCallback;

public final class ScarRewardedLoader extends AdListenerHolder {
    public final ScarRewardedAdHandler scarHandler;
    public final FullScreenAdLoader adHolder;
    public final RewardedLoadCallback adLoadCallback;
    public final ActionCallback retryTask;
    public final FullScreenCallbackAdapter fullScreenCallback;

    public ScarRewardedLoader(ScarRewardedAdHandler scarRewardedAdHandler, FullScreenAdLoader fullScreenAdLoader) {
        super(0);
        this.adLoadCallback = new RewardedLoadCallback(this, 0);
        this.retryTask = new ActionCallback(this, 5);
        this.fullScreenCallback = new FullScreenCallbackAdapter(this, 1);
        this.scarHandler = scarRewardedAdHandler;
        this.adHolder = fullScreenAdLoader;
    }
}
