/*
 * Runs once ad consent has been asked for. It records the request in preferences and forwards the
 * consent decision to the IronSource and Unity SDKs. When settings and eligibility allow, it also
 * starts LevelPlay, tightens the Google Mobile Ads request configuration and hands a
 * TaskDispatcher to a background thread. The activity's canShowAds flag is set by
 * InitCompleteListener after it reads this task back from a TaskDispatcher payload, and once set
 * it makes later runs return at once.
 */
package app.ads;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.metadata.MetaData;
import com.unity3d.mediation.LevelPlay;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.utils.AppConstants;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import app.observers.TaskDispatcher;

import java.time.LocalDateTime;
import java.time.ZoneId;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ConsentInitTask implements Runnable {

    public final MainActivity activity;

    public ConsentInitTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final MainActivity mainActivity = this.activity;
        // Once ads are marked showable, the consent forwarding and SDK start are not repeated.
        if (mainActivity.canShowAds) {
            return;
        }

        mainActivity.prefs.edit().putBoolean(AppConstants.consentRequestedKey, true).apply();

        if (mainActivity.adManager != null) {
            // Any consent status other than 2 counts as consent. For example, status 1 gives true,
            // so the age-restricted and COPPA flags below become "false", while status 2 sets both
            // to "true".
            Boolean bool = Boolean.valueOf(mainActivity.adManager.getConsentStatus() != 2);

            IronSource.setConsent(bool.booleanValue());

            IronSource.setMetaData("do_not_sell", "true");

            MetaData consentMetaData = new MetaData(mainActivity);
            consentMetaData.set("gdpr.consent", bool);
            consentMetaData.commit();

            MetaData ageMetaData = new MetaData(mainActivity);
            ageMetaData.set("privacy.consent", bool);
            ageMetaData.commit();

            IronSource.setMetaData("InMobi_AgeRestricted", bool == true ? "false" : "true");

            IronSource.setMetaData("UnityAds_coppa", bool == true ? "false" : "true");
        }

        // A true setting or an ineligible device stops here, after consent data has already been
        // sent, so no SDK is started.
        final boolean booleanSetting = WallpaperUtils.getBooleanSetting(mainActivity.prefs);
        if (booleanSetting || !WallpaperUtils.isAdEligible(mainActivity, mainActivity.prefs)) {
            return;
        }
        mainActivity.lastRewardTime = LocalDateTime.now(ZoneId.systemDefault()).toString();
        MainActivityAdListener mainActivityAdListener = mainActivity.initListener;
        LevelPlay.init(mainActivity, mainActivity.levelPlayInitConfig, mainActivityAdListener);
        final RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
        builder.setMaxAdContentRating("T").setTestDeviceIds(Arrays.asList("B3EEABB8EE11C2BE770B684D95219ECB", "DBA92D45C1E6692A122F2ED431B9D513"));
        MobileAds.setRequestConfiguration(builder.build());
        // shutdown() lets the one submitted task finish but accepts no further work, so the thread
        // ends after it.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new TaskDispatcher(this,16));
        executor.shutdown();
    }
}
