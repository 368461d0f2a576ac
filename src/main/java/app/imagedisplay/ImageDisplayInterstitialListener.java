/*
 * Handles LevelPlay interstitial events for an ImageDisplayFragment and reports them to
 * MainActivity under tag 2, as ImageDisplayAdCallback2 does under tag 1 for Google ads. Close and
 * display events are dropped when s() is false or A or l is true, and each drop is recorded to
 * CrashReporter with those three values. A load failure clears adViewModel.ready, which lets
 * ImageDisplayPagerListener request a new LevelPlay interstitial on the next page change.
 */
package app.imagedisplay;

import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;
import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;
import com.ralvaza.wallpaper.main.MainActivity;

import crash.CrashReporter;

public final class ImageDisplayInterstitialListener implements LevelPlayInterstitialAdListener {

    public final ImageDisplayFragment fragment;

    public ImageDisplayInterstitialListener(ImageDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdClicked(LevelPlayAdInfo adInfo) {
        LevelPlayInterstitialAdListener.super.onAdClicked(adInfo);
        ImageDisplayFragment parentFragment = fragment;
        if (parentFragment.mainActivity == null) {
            parentFragment.mainActivity = (MainActivity) parentFragment.Q();
        }
        parentFragment.mainActivity.requestAdCheck(2);
    }

    @Override
    public final void onAdClosed(LevelPlayAdInfo adInfo) {
        LevelPlayInterstitialAdListener.super.onAdClosed(adInfo);
        ImageDisplayFragment f = fragment;
        // The check runs before mainActivity is touched, so a failing fragment never reports a
        // closed ad.
        if (!f.s() || f.A || f.l) {
            CrashReporter.getInstance().recordException(new IllegalStateException("IMAGEDISPLAY(4142) : " + f.s() + " | " + f.A + " | " + f.l));
            return;
        }
        if (f.mainActivity == null) {
            f.mainActivity = (MainActivity) f.Q();
        }
        f.mainActivity.handleInterstitialResult(2, false);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Mode 1 of InterstitialCallbackTask follows a close and mode 0 follows a display failure;
        // both are posted with no delay.
        mainHandler.post(new InterstitialCallbackTask(this, 1));
    }

    @Override
    public final void onAdDisplayFailed(LevelPlayAdError adError, LevelPlayAdInfo adInfo) {
        LevelPlayInterstitialAdListener.super.onAdDisplayFailed(adError, adInfo);
        ImageDisplayFragment f = fragment;
        // Expects mainActivity to be set already, as this path does not fill it from Q().
        f.mainActivity.postAdEventDelayed(2);
        f.resetAdState();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new InterstitialCallbackTask(this, 0));
    }

    @Override
    public final void onAdDisplayed(LevelPlayAdInfo adInfo) {
        ImageDisplayFragment f = fragment;
        if (!f.s() || f.A || f.l) {
            CrashReporter.getInstance().recordException(new IllegalStateException("IMAGEDISPLAY(706) : " + f.s() + " | " + f.A + " | " + f.l));
            return;
        }
        if (f.mainActivity == null) {
            f.mainActivity = (MainActivity) f.Q();
        }
        f.mainActivity.handleInterstitialResult(2, true);
    }

    @Override
    public final void onAdInfoChanged(LevelPlayAdInfo adInfo) {
        LevelPlayInterstitialAdListener.super.onAdInfoChanged(adInfo);
    }

    @Override
    public final void onAdLoadFailed(LevelPlayAdError adError) {
        ImageDisplayFragment f = fragment;
        // The ready flag is left untouched when the fragment fails the state check.
        if (!f.s() || f.A || f.l) return;
        f.mainActivity.adViewModel.ready = false;
    }

    /**
     * Nothing is done on load; the pager listener reads readiness from the ad itself through
     * isAdReady.
     */
    @Override
    public final void onAdLoaded(LevelPlayAdInfo adInfo) {
    }
}
