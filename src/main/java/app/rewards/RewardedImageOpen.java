package app.rewards;

import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;

import app.arguments.ImageDisplayArgs;
import app.deferred.DeferredTaskRunnable;
import app.imagedisplay.ImageDisplayAdListener;

/**
 * The LevelPlay ad shown before a related image opens: once it closes or fails to show, the held
 * open goes ahead (DeferredTaskRunnable 15).
 */
public final class RewardedImageOpen extends ImageDisplayArgs implements LevelPlayInterstitialAdListener {
    public RewardedImageOpen(ImageDisplayAdListener owner, int position, String key, Boolean withAds) {
        super(owner, position, key, withAds);
    }

    @Override
    public void onAdClosed(LevelPlayAdInfo adInfo) {
        new Handler(Looper.getMainLooper()).post(new DeferredTaskRunnable(this, 15));
    }

    @Override
    public void onAdDisplayFailed(LevelPlayAdError error, LevelPlayAdInfo adInfo) {
        new Handler(Looper.getMainLooper()).post(new DeferredTaskRunnable(this, 15));
    }
}
