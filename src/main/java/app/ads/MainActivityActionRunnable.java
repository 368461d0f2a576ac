/*
 * Resets an ad after it finishes and queues a fresh load, first hiding the activity's overlay.
 * With flag 1, the kind picks the ad family: AdMob interstitial for kind 0 and rewarded for any
 * other kind. Flag 2 resets the LevelPlay interstitial under both kinds, and any other flag only
 * hides the overlay.
 */
package app.ads;

import android.widget.RelativeLayout;

import com.ralvaza.wallpaper.main.MainActivity;

public final class MainActivityActionRunnable implements Runnable {

    public final MainActivity activity;
    public final int kind;
    public final int flag;

    /**
     * Arguments come in the order flag, kind, activity, which differs from the field order;
     * swapping the first two ints silently changes behaviour.
     */
    public MainActivityActionRunnable(int flag, int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int flag = this.flag;
        int kind = this.kind;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so a visible overlay is
                // removed.
                if (((RelativeLayout) activity.binding.overlay).getVisibility() == 0) {
                    ((RelativeLayout) activity.binding.overlay).setVisibility(8);
                }
                if (flag == 1) {
                    activity.interstitialAd = null;
                    activity.adViewModel.rated = false;
                    activity.loadInterstitialAd();
                    return;
                } else {
                    if (flag == 2) {
                        activity.levelPlayInterstitialAd = null;
                        activity.adViewModel.ready = false;
                        // The LevelPlay reload happens only while the SDK is enabled; otherwise
                        // the ad stays null until a later init succeeds.
                        if (activity.levelPlayEnabled) {
                            activity.loadLevelPlayInterstitial();
                            return;
                        }
                        return;
                    }
                    return;
                }
            default:
                if (((RelativeLayout) activity.binding.overlay).getVisibility() == 0) {
                    ((RelativeLayout) activity.binding.overlay).setVisibility(8);
                }
                // Same as kind 0 but resets and reloads the rewarded ad.
                if (flag == 1) {
                    activity.rewardedAd = null;
                    activity.adViewModel.paused = false;
                    activity.reloadRewarded();
                    return;
                } else {
                    if (flag == 2) {
                        activity.levelPlayInterstitialAd = null;
                        activity.adViewModel.ready = false;
                        if (activity.levelPlayEnabled) {
                            activity.loadLevelPlayInterstitial();
                            return;
                        }
                        return;
                    }
                    return;
                }
        }
    }
}
