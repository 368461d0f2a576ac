/*
 * Runs one of several main-activity actions chosen by an integer code, so one class can be posted
 * to handlers for many jobs. These include ad loading, LevelPlay start, showing interstitials,
 * overlay and label visibility, opening the store listing, update prompts and ad SDK restart. Most
 * branches read or change fields the activity shares with the ad listeners, such as the cached
 * ads, the ad view model flags and levelPlayEnabled.
 */
package app.ads;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.unity3d.mediation.LevelPlay;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.utils.AppConstants;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import snackbar.SnackbarHelper;
import actions.ActivityResultAction;

import java.util.Iterator;

public class MainActivityDispatcher implements Runnable {

    public final MainActivity activity;
    public final int action;

    public MainActivityDispatcher(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = 0;
        // 8 is View.GONE, used when the label is hidden.
        int size = 8;
        final MainActivity mainActivity = this.activity;
        switch (action) {
            case 0:
                if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                    // If the view models are not yet created, the pending runnable is retried in 5
                    // seconds instead of loading.
                    if (mainActivity.adViewModel == null || mainActivity.sessionViewModel == null) {
                        mainActivity.pendingHandler.postDelayed(mainActivity.pendingRunnable, 5000);
                        return;
                    }
                    // Each ad type loads only if it is absent and its view-model flag is not set,
                    // so repeated runs don't request duplicates.
                    if (mainActivity.interstitialAd == null && !mainActivity.adViewModel.rated) {
                        mainActivity.loadInterstitialAd();
                    }
                    if (mainActivity.nativeAdLoader == null) {
                        mainActivity.loadNativeAds();
                    }
                    if (mainActivity.rewardedAd == null && !mainActivity.adViewModel.paused) {
                        mainActivity.reloadRewarded();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // LevelPlay starts only when the setting is off, the device is eligible, LevelPlay
                // is not already enabled, consent has been requested and the ad view model exists;
                // any failed condition skips it.
                if (WallpaperUtils.getBooleanSetting(mainActivity.prefs) || !WallpaperUtils.isAdEligible(mainActivity, mainActivity.prefs) || mainActivity.levelPlayEnabled || !mainActivity.prefs.getBoolean(AppConstants.consentRequestedKey, false) || mainActivity.adViewModel == null) {
                    return;
                }

                MainActivityAdListener mainActivityAdListener = mainActivity.initListener;
                LevelPlay.init(mainActivity, mainActivity.levelPlayInitConfig, mainActivityAdListener);
                return;
            case 2:
                // Cases 2 and 3 both show the LevelPlay interstitial and expect it to be non-null.
                mainActivity.levelPlayInterstitialAd.showAd(mainActivity, com.bumptech.glide.d_2.s(2));
                return;
            case 3:
                mainActivity.levelPlayInterstitialAd.showAd(mainActivity, com.bumptech.glide.d_2.s(2));
                return;
            case 4:
                // Expects a loaded AdMob interstitial; a null ad throws here.
                mainActivity.interstitialAd.show(mainActivity);
                return;
            case 5:
            case 6:
                ((RelativeLayout) mainActivity.binding.overlay).setVisibility(8);
                return;
            case 7:
                // Each ad is destroyed and its slot nulled before the list is cleared, releasing
                // native ad resources.
                while (i < mainActivity.nativeAds.size()) {
                    if (mainActivity.nativeAds.get(i) != null) {
                        ((NativeAd) mainActivity.nativeAds.get(i)).destroy();
                        mainActivity.nativeAds.set(i, null);
                    }
                    i++;
                }
                mainActivity.nativeAds.clear();
                return;
            case 8:
                // Returns early when the preferences or views are not ready yet.
                if (mainActivity.prefs == null || mainActivity.binding == null || mainActivity.menuBinding == null) {
                    return;
                }
                ((TextView) mainActivity.menuBinding.textView).setVisibility(mainActivity.prefs.getBoolean(AppConstants.labelVisibleKey, true) ? 0 : size);
                return;
            case 9:
                try {
                    String packageName = mainActivity.getPackageName();
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
                    // Searches the apps that handle the market URI for the Play Store, so the
                    // listing opens there and not in another store.
                    Iterator<ResolveInfo> iterator = mainActivity.getPackageManager().queryIntentActivities(intent, 0).iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            ResolveInfo next = iterator.next();
                            if (next.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                                ActivityInfo activityInfo = next.activityInfo;
                                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                                // The three flags are FLAG_ACTIVITY_NEW_TASK,
                                // FLAG_ACTIVITY_RESET_TASK_IF_NEEDED and FLAG_ACTIVITY_CLEAR_TOP.
                                intent.addFlags(268435456);
                                intent.addFlags(2097152);
                                intent.addFlags(67108864);
                                intent.setComponent(componentName);
                                mainActivity.startActivity(intent);
                                return;
                            } else {
                                continue;
                            }
                        } else {
                            // No Play Store app found: fall back to the web listing
                            WallpaperUtils.openInBrowser(mainActivity, Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName()));
                            return;
                        }
                    }
                } catch (Exception e) {
                    WallpaperUtils.openInBrowser(mainActivity, Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName()));
                    return;
                }
            case 10:
                ((RelativeLayout) mainActivity.binding.overlay).setVisibility(8);
                // Marks a full-screen ad as showing once the overlay is hidden.
                mainActivity.isFullScreenShowing = true;
                return;
            case 11:
                SnackbarHelper make = SnackbarHelper.make((CoordinatorLayout) mainActivity.binding.coordinatorLayout, "New Update is Available!", 0);
                // Tapping Update runs an ActivityResultAction with code 18 bound to this
                // dispatcher.
                make.setAction("Update", new ActivityResultAction(this, 18));
                make.show();
                return;
            case 12:
                mainActivity.showAutoWallpaperChangerDialog();
                return;
            // Any code without its own case, for example 13 or a negative value, drops the ad
            // manager and calls initAdSdk.
            default:
                mainActivity.adManager = null;
                mainActivity.initAdSdk();
                return;
        }
    }
}
