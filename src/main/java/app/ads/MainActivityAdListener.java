/*
 * Receives LevelPlay initialization results, interstitial lifecycle events and an ad error
 * callback, turning each into state changes or follow-up calls on the main activity.
 * Initialization success enables LevelPlay, creates the interstitial once and starts loading it,
 * while failure disables LevelPlay. Interstitial events report results to the activity with code
 * 2. The error callback may refresh ads and always re-arms the activity's 30 second delayed
 * runnable.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayConfiguration;
import com.unity3d.mediation.LevelPlayInitError;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.utils.AppConstants;

import app.observers.TaskDispatcher;

import crash.CrashReporter;

import errors.LevelPlayError;
import callbacks.AdEventCallback;
import defaults.AdEventDefaults;

public final class MainActivityAdListener implements LevelPlayInitListener, LevelPlayInterstitialAdListener, AdEventCallback {

    public final MainActivity activity;

    public MainActivityAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(LevelPlayAdInfo levelPlayAdInfo) {
        AdEventDefaults.adClicked(this, levelPlayAdInfo);
        this.activity.requestAdCheck(2);
    }

    @Override
    public void onAdClosed(LevelPlayAdInfo levelPlayAdInfo) {
        AdEventDefaults.adClosed(this, levelPlayAdInfo);
        this.activity.handleInterstitialResult(2, false);
        // The follow-up TaskDispatcher is posted to the main looper, so it runs on the UI thread
        // after this callback returns.
        new Handler(Looper.getMainLooper()).post(new TaskDispatcher(this, 27));
    }

    @Override
    public void onAdDisplayFailed(LevelPlayAdError levelPlayAdError, LevelPlayAdInfo levelPlayAdInfo) {
        AdEventDefaults.adDisplayFailed(this, levelPlayAdError, levelPlayAdInfo);
        MainActivity mainActivity = this.activity;
        // After a failed show, a delayed ad event is scheduled and the auto wallpaper changer
        // dialog is shown instead.
        mainActivity.postAdEventDelayed(2);
        mainActivity.showAutoWallpaperChangerDialog();
    }

    @Override
    public void onAdDisplayed(LevelPlayAdInfo levelPlayAdInfo) {
        MainActivity mainActivity = this.activity;
        mainActivity.handleInterstitialResult(2, true);
        // A display on a destroyed or finishing activity is not stopped; it is only reported as a
        // non-fatal exception with both flags in the message.
        if (mainActivity.isDestroyed() || mainActivity.isFinishing()) {
            CrashReporter.getInstance().logException(new IllegalStateException("MAIN(3228) : " + mainActivity.isDestroyed() + " | " + mainActivity.isFinishing()));
        }
    }

    @Override
    public void onAdInfoChanged(LevelPlayAdInfo levelPlayAdInfo) {
        AdEventDefaults.adInfoChanged(this, levelPlayAdInfo);
    }

    @Override
    public void onAdLoadFailed(LevelPlayAdError levelPlayAdError) {
        MainActivity mainActivity = this.activity;
        if (mainActivity.isDestroyed() || mainActivity.isFinishing()) {
            return;
        }
        // Skipped for a dying activity so its view model is not touched.
        mainActivity.adViewModel.ready = false;
    }

    @Override
    public void onAdLoaded(LevelPlayAdInfo levelPlayAdInfo) {
    }

    @Override
    public void onInitFailed(LevelPlayInitError levelPlayInitError) {
        levelPlayInitError.getErrorCode();
        levelPlayInitError.getErrorMessage();
        this.activity.levelPlayEnabled = false;
    }

    @Override
    public void onInitSuccess(LevelPlayConfiguration levelPlayConfiguration) {
        MainActivity mainActivity = this.activity;
        mainActivity.levelPlayEnabled = true;
        // The ad object is created only once and kept across later init successes, but each
        // success still triggers a new load.
        if (mainActivity.levelPlayInterstitialAd == null) {
            mainActivity.levelPlayInterstitialAd = new LevelPlayInterstitialAd(com.bumptech.glide.d_2.s(2));
            mainActivity.levelPlayInterstitialAd.setListener(mainActivity.interstitialListener);
        }
        mainActivity.loadLevelPlayInterstitial();
    }

    @Override
    public void onAdError(LevelPlayError error) {
        final Handler handler = activity.delayHandler;
        final MainActivityDispatcher runnable = activity.delayedRunnable;
        // A refresh is scheduled when no form is required, the status is 1 or 3, or consent has
        // already been requested; otherwise only the timer below runs.
        if (activity.adManager.isFormNotRequired() || activity.adManager.getConsentStatus() == 1 || activity.adManager.getConsentStatus() == 3 || activity.prefs.getBoolean(AppConstants.consentRequestedKey, false)){
            activity.scheduleAdRefresh();
        }
        // Removing first keeps at most one pending copy, so repeated errors restart the 30 second
        // wait instead of stacking runs.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 30000);
    }
}
