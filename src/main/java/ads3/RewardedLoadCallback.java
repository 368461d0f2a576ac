/*
 * Routes the result of a Google Mobile Ads rewarded-ad load to one of four owners, chosen by the
 * int given at construction: 0 a ScarRewardedLoader, 1 a RewardedAdController, 2 a
 * RewardedAdListener, and any other value a MainActivity. On success, the first three branches
 * tell their handler, attach their full-screen callback to the ad, store the ad in their holder
 * and then notify an optional load listener. The activity branch keeps the ad and records a time
 * in preferences. On failure, the first three pass the error code and text to their handler, while
 * the activity drops its ad.
 */
package ads3;

import android.content.SharedPreferences;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.utils.AppConstants;

import ads1.AdHolder;
import ads1.RewardedAdController;
import ads2.RewardedAdListener;
import adlisteners.AdLoadListener;

import java.time.LocalDateTime;
import java.time.ZoneId;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {

    // Selects which owner type is held in field
    public final int switchingField;
    /**
     * Declared as Object and cast back in each callback, so its runtime type must match
     * switchingField; for example, selector 1 paired with a MainActivity throws ClassCastException
     * at the first callback, not at construction.
     */
    public final Object field;

    /**
     * Only stores the owner and selector and checks nothing, so a mismatched pair shows up only
     * when the SDK calls back.
     */
    public RewardedLoadCallback(Object obj, int i) {
        this.switchingField = i;
        this.field = obj;
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        switch (switchingField) {
            case 0:
                // The handler hears of the load first, then the ad is wired to the owner's
                // full-screen callback and stored in adHolder.adObject; the listener is told last,
                // when the stored ad is already in place.
                super.onAdLoaded(ad);
                ScarRewardedLoader owner = (ScarRewardedLoader) field;
                owner.scarHandler.onAdLoaded();
                ad.setFullScreenContentCallback(owner.fullScreenCallback);
                owner.adHolder.adObject = ad;
                AdLoadListener listener = owner.adLoadListener;
                // The load listener is optional, and a null one is skipped without error.
                if (listener != null) {
                    listener.onAdLoaded();
                }
                break;
            case 1:
                super.onAdLoaded(ad);
                RewardedAdController controller = (RewardedAdController) field;
                controller.handler.onAdLoaded();
                ad.setFullScreenContentCallback(controller.dismissCallback);
                AdHolder holderCtrl = controller.adHolder;
                Object adObj = ad;
                // Both arms assign the ad to the same field, so the holder's kind does not change
                // the result here.
                switch (holderCtrl.kind) {
                    case 0:
                        holderCtrl.ad = adObj;
                        break;
                    default:
                        holderCtrl.ad = adObj;
                        break;
                }
                AdLoadListener ctrlListener = controller.listener;
                if (ctrlListener != null) {
                    ctrlListener.onAdLoaded();
                }
                break;
            case 2:
                super.onAdLoaded(ad);
                // Same steps as case 1, but the handler, dismiss callback, holder (the owner
                // field) and load listener are read from the RewardedAdListener.
                RewardedAdListener listener2 = (RewardedAdListener) field;
                listener2.handler.onAdLoaded();
                ad.setFullScreenContentCallback(listener2.dismissCallback);
                AdHolder holderListener = listener2.owner;
                Object adObj2 = ad;
                switch (holderListener.kind) {
                    case 0:
                        holderListener.ad = adObj2;
                        break;
                    default:
                        holderListener.ad = adObj2;
                        break;
                }
                AdLoadListener loadListener = listener2.adLoadListener;
                if (loadListener != null) {
                    loadListener.onAdLoaded();
                }
                break;
            default:
                super.onAdLoaded(ad);
                // Any selector other than 0, 1 or 2 lands here, so the owner must be a
                // MainActivity.
                MainActivity mainActivity = (MainActivity) field;
                mainActivity.rewardedAd = ad;
                // Clearing the rewarded-loading flag lets a later request start once this one has
                // finished.
                mainActivity.adViewModel.paused = false;
                SharedPreferences sharedPreferences = mainActivity.prefs;
                // Writes the current local date-time plus 45 seconds as ISO text; for example, a
                // load at 10:00:00 local time stores a value whose time part is 10:00:45. apply()
                // writes in the background, so this callback does not wait for disk.
                sharedPreferences.edit().putString(AppConstants.KEY_REWARDED_AD_TIME, LocalDateTime.now(ZoneId.systemDefault()).plusSeconds(45).toString()).apply();
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // A failure carries no ad, so in cases 0 to 2 only the handler is told; the holders and
        // load listeners are left untouched.
        switch (switchingField) {
            case 0:
                super.onAdFailedToLoad(adError);
                ScarRewardedLoader loader = (ScarRewardedLoader) field;
                ScarRewardedAdHandler handler = loader.scarHandler;
                int code = adError.getCode();
                // The handler receives the numeric code together with the error's full toString()
                // text, not only its message.
                String message = adError.toString();
                handler.onAdFailedToLoad(code, message);
                break;
            case 1:
                super.onAdFailedToLoad(adError);
                RewardedAdController ctrlLoad = (RewardedAdController) field;
                int code2 = adError.getCode();
                String message2 = adError.toString();
                ctrlLoad.handler.onAdFailedToLoad(code2, message2);
                break;
            case 2:
                super.onAdFailedToLoad(adError);
                RewardedAdListener listenerLoad = (RewardedAdListener) field;
                int code3 = adError.getCode();
                String message3 = adError.toString();
                listenerLoad.handler.onAdFailedToLoad(code3, message3);
                break;
            default:
                super.onAdFailedToLoad(adError);
                MainActivity mainActivity = (MainActivity) field;
                // Nulling the ad means a failed load discards any ad kept from an earlier success;
                // the flag is reset as on success, but no time is written to preferences.
                mainActivity.rewardedAd = null;
                mainActivity.adViewModel.paused = false;
                break;
        }
    }
}
