/*
 * Relays Google Mobile Ads full-screen events for an ImageDisplayFragment to its MainActivity
 * under tag 1. A shown ad reports handleInterstitialResult(1, true); a dismissal reports false and
 * may then post a delayed follow-up to the main looper, and a show failure calls
 * postAdEventDelayed(1) before posting its own follow-up. Mode 0 lifts isBackBlocked and reloads
 * through AdDismissReloadTask, while other modes check the fragment's state and hand off to
 * AdCallbackTask.
 */
package app.imagedisplay;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;
import com.ralvaza.wallpaper.main.MainActivity;

public final class ImageDisplayAdCallback2 extends FullScreenContentCallback {

    public final ImageDisplayFragment fragment;
    /**
     * 0 selects the path that clears isBackBlocked and reloads through AdDismissReloadTask; any
     * other value selects the state-checked AdCallbackTask path.
     */
    public final int mode;

    public ImageDisplayAdCallback2(ImageDisplayFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onAdClicked() {
        switch (mode) {
            case 0: {
                super.onAdClicked();
                ImageDisplayFragment f = fragment;
                // mainActivity is cached on the fragment, so it is cast from Q() once and reused
                // by later callbacks.
                if (f.mainActivity == null) {
                    f.mainActivity = (MainActivity) f.Q();
                }
                // 1 is the tag this class uses throughout; ImageDisplayInterstitialListener sends
                // 2 for the same events.
                f.mainActivity.requestAdCheck(1);
                break;
            }
            default: {
                super.onAdClicked();
                ImageDisplayFragment f = fragment;
                if (f.mainActivity == null) {
                    f.mainActivity = (MainActivity) f.Q();
                }
                f.mainActivity.requestAdCheck(1);
                break;
            }
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (mode) {
            case 0: {
                super.onAdDismissedFullScreenContent();
                ImageDisplayFragment f = fragment;
                if (f.mainActivity == null) {
                    f.mainActivity = (MainActivity) f.Q();
                }
                f.mainActivity.isBackBlocked = false;
                f.mainActivity.handleInterstitialResult(1, false);
                Handler handler = new Handler(Looper.getMainLooper());
                // A new Handler on the main looper runs the reload 250 ms later, so reloadAd
                // executes on the UI thread whichever thread delivered this callback.
                handler.postDelayed(new AdDismissReloadTask(this, 1), 250);
                break;
            }
            default: {
                super.onAdDismissedFullScreenContent();
                ImageDisplayFragment f = fragment;
                // Stops with no report when s() is false or A or l is true, so such a fragment
                // gets neither the result nor the follow-up.
                if (!f.s() || f.A || f.l) return;
                if (f.mainActivity == null) {
                    f.mainActivity = (MainActivity) f.Q();
                }
                f.mainActivity.handleInterstitialResult(1, false);
                // The result above is still reported, but the follow-up is skipped when the
                // activity is destroyed or finishing.
                if (f.mainActivity.isDestroyed() || f.mainActivity.isFinishing()) return;
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new AdCallbackTask(this, 1), 200);
                break;
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (mode) {
            case 0: {
                super.onAdFailedToShowFullScreenContent(adError);
                ImageDisplayFragment f = fragment;
                f.mainActivity.postAdEventDelayed(1);
                f.mainActivity.isBackBlocked = false;
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new AdDismissReloadTask(this, 0), 250);
                break;
            }
            default: {
                super.onAdFailedToShowFullScreenContent(adError);
                ImageDisplayFragment f = fragment;
                f.mainActivity.postAdEventDelayed(1);
                // Unlike mode 0, which only lifts the back block, this path resets the fragment's
                // ad state and posts AdCallbackTask with no delay.
                f.resetAdState();
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new AdCallbackTask(this, 0));
                break;
            }
        }
    }

    @Override
    public final void onAdImpression() {
        switch (mode) {
            case 0: {
                super.onAdImpression();
                break;
            }
            default: {
                super.onAdImpression();
                break;
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (mode) {
            case 0: {
                super.onAdShowedFullScreenContent();
                ImageDisplayFragment f = fragment;
                f.mainActivity.handleInterstitialResult(1, true);
                break;
            }
            default: {
                super.onAdShowedFullScreenContent();
                ImageDisplayFragment f = fragment;
                f.mainActivity.handleInterstitialResult(1, true);
                break;
            }
        }
    }
}
