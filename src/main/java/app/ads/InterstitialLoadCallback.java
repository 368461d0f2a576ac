/*
 * Reacts to a failed interstitial load by storing a randomized retry time through the shared
 * preferences editor, clearing the cached ad and its flag, and refreshing the watch-ad button of
 * any current video fragment. A successful load does nothing here.
 */
package app.ads;

import android.content.SharedPreferences;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ralvaza.wallpaper.fragments.livescreens.VideoDisplayUsingViewPager2Fragment;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.utils.AppConstants;

import app.wallpaper.WallpaperRotator;

import java.time.LocalDateTime;
import java.time.ZoneId;

import java.util.Locale;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final MainActivity activity;
    /**
     * Editor supplied by the caller; each failure writes the retry key through it and applies it
     * asynchronously.
     */
    public final SharedPreferences.Editor editor;

    public InterstitialLoadCallback(MainActivity mainActivity, SharedPreferences.Editor editor) {
        this.activity = mainActivity;
        this.editor = editor;
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Earliest time of the next load attempt: 40 to 69 seconds from now
        editor.putString(AppConstants.interstitialRetryTimeKey, LocalDateTime.now(ZoneId.systemDefault()).plusSeconds(WallpaperRotator.pickRandomIndex(30) + 40).toString()).apply();
        final MainActivity mainActivity = activity;
        // Clearing the ad and the rated flag lets the activity's loaders treat the interstitial as
        // absent and request it again.
        mainActivity.interstitialAd = null;
        mainActivity.adViewModel.rated = false;
        String.format(Locale.ENGLISH, "domain: %s, code: %d, message: %s", loadAdError.getDomain(), Integer.valueOf(loadAdError.getCode()), loadAdError.getMessage());
        VideoDisplayUsingViewPager2Fragment currentVideoFragment = MainActivity.getCurrentVideoFragment(mainActivity);
        // The button is not refreshed when no video fragment is currently shown.
        if (currentVideoFragment != null) {
            currentVideoFragment.updateWatchAdButton();
        }
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdLoaded(Object obj) {
    }
}
