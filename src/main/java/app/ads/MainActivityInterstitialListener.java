/*
 * Listens to LevelPlay interstitial events, but its ready callback drives the consent flow. When
 * no form is needed or the status is not 2, it only schedules an ad refresh. Otherwise it marks
 * consent as requested and loads a consent form built from the stored form data and request
 * settings. If no form reference exists, the activity's delayed runnable is re-armed for 30
 * seconds. Load failures clear the ready flag and refresh the watch-ad button, and other events
 * defer to AdEventDefaults.
 */
package app.ads;

import android.os.Handler;

import consent.AdContainerHolder;
import consent.ConsentError;
import consent.ConsentForm;
import consent.ConsentFormStore;
import consent.ConsentFormCallback;
import consent.ConsentFormData;
import consent.ConsentInfo;
import consent.ConsentLogger;
import consent.ConsentRequestParams;
import consent.ConsentServiceHolder;

import app.ui.widget.ConsentFormBuilder;

import handlers.ConsentCallbackHandler;

import ui.listeners.ConsentCallbackImpl;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;
import com.ralvaza.wallpaper.fragments.livescreens.VideoDisplayUsingViewPager2Fragment;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.utils.AppConstants;

import callbacks.AdEventCallbackExt;
import defaults.AdEventDefaults;

public final class MainActivityInterstitialListener implements LevelPlayInterstitialAdListener, AdEventCallbackExt {

    public final MainActivity activity;

    public MainActivityInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoadFailed(LevelPlayAdError levelPlayAdError) {
        levelPlayAdError.getAdUnitId();
        levelPlayAdError.getErrorMessage();
        levelPlayAdError.getErrorCode();
        final MainActivity mainActivity = this.activity;
        // The ready flag is left alone for a dying activity, but the video fragment button is
        // still refreshed.
        if (!mainActivity.isDestroyed() && !mainActivity.isFinishing()) {
            mainActivity.adViewModel.ready = false;
        }
        VideoDisplayUsingViewPager2Fragment currentVideoFragment = MainActivity.getCurrentVideoFragment(mainActivity);
        if (currentVideoFragment != null) {
            currentVideoFragment.updateWatchAdButton();
        }
    }

    @Override
    public void onAdReady() {
        final MainActivity mainActivity = this.activity;
        mainActivity.adManager.consentState.formReference.get();
        mainActivity.adManager.isFormNotRequired();
        mainActivity.adManager.getConsentStatus();
        // Only status 2 with a required form continues into the form flow; for example, status 1
        // schedules a refresh and returns.
        if (mainActivity.adManager.isFormNotRequired() || mainActivity.adManager.getConsentStatus() != 2) {
            mainActivity.scheduleAdRefresh();
            return;
        }
        if (mainActivity.adManager.consentState.formReference.get() != null) {
            // Recorded before the form loads, so MainActivityDispatcher and MainActivityAdListener
            // treat consent as requested even if loading fails later.
            mainActivity.prefs.edit().putBoolean(AppConstants.consentRequestedKey, true).apply();

            ConsentCallbackImpl consentCallback = new ConsentCallbackImpl(mainActivity, 1);
            ConsentInfo consentInfo = (ConsentInfo) ((ConsentServiceHolder) AdContainerHolder.get(mainActivity).consentInfoHolder).get();
            // If the stored consent info no longer needs a form, the callback is completed
            // directly without building one.
            if (consentInfo.isFormNotRequired()) {
                consentCallback.a();
                return;
            }
            final ConsentFormStore formHolder = (ConsentFormStore) ((ConsentServiceHolder) AdContainerHolder.get(mainActivity).formHolder).get();
            ConsentLogger.logRequest();
            // Success goes through the form callback and errors through the handler; both wrap the
            // same consent callback.
            final ConsentFormCallback consentFormCallback = new ConsentFormCallback(mainActivity, consentCallback);
            final ConsentCallbackHandler errorHandler = new ConsentCallbackHandler(consentCallback, 6);
            // getClass() throws NullPointerException if the form store is missing, so the flow
            // stops here.
            formHolder.getClass();
            ConsentLogger.logRequest();
            final ConsentFormData formData = (ConsentFormData) formHolder.formData.get();
            // Without stored form data, an error with code 3 goes to the handler and nothing is
            // loaded.
            if (formData == null) {
                errorHandler.handleError(new ConsentError(3, "No available form can be built.").build());
                return;
            }
            final ConsentRequestParams requestParams = (ConsentRequestParams) formHolder.requestParams.get();
            ((ConsentForm) ((ConsentServiceHolder) new ConsentFormBuilder(requestParams.settings, formData).formProvider).get()).load(consentFormCallback, errorHandler);
            return;
        }
        // With no form reference yet, the delayed runnable is rescheduled so the check repeats
        // after 30 seconds, replacing any pending copy.
        final Handler handler = mainActivity.delayHandler;
        final MainActivityDispatcher delayedRunnable = mainActivity.delayedRunnable;
        handler.removeCallbacks(delayedRunnable);
        handler.postDelayed(delayedRunnable, 30000);
    }

    @Override
    public void onAdClicked(LevelPlayAdInfo levelPlayAdInfo) {
        AdEventDefaults.adClicked(this, levelPlayAdInfo);
    }

    @Override
    public void onAdClosed(LevelPlayAdInfo levelPlayAdInfo) {
        AdEventDefaults.adClosed(this, levelPlayAdInfo);
    }

    @Override
    public void onAdDisplayFailed(LevelPlayAdError levelPlayAdError, LevelPlayAdInfo levelPlayAdInfo) {
        AdEventDefaults.adDisplayFailed(this, levelPlayAdError, levelPlayAdInfo);
    }

    @Override
    public void onAdDisplayed(LevelPlayAdInfo levelPlayAdInfo) {
    }

    @Override
    public void onAdInfoChanged(LevelPlayAdInfo levelPlayAdInfo) {
        AdEventDefaults.adInfoChanged(this, levelPlayAdInfo);
    }

    @Override
    public void onAdLoaded(LevelPlayAdInfo levelPlayAdInfo) {
    }
}
