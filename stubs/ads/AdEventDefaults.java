// Stand-in for the default bodies of LevelPlay's LevelPlayInterstitialAdListener events, as the
// shrunk build calls them from overriding listeners (Kotlin DefaultImpls style). Like the
// listener's defaults, each does nothing. levelplay.AdEventDefaults and defaults.AdEventDefaults
// are the same helper under the app's other names.
package ads;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;

public class AdEventDefaults {
    protected AdEventDefaults() {
    }

    public static void onAdClicked(LevelPlayInterstitialAdListener listener, LevelPlayAdInfo adInfo) {
    }

    public static void onAdClosed(LevelPlayInterstitialAdListener listener, LevelPlayAdInfo adInfo) {
    }

    public static void onAdDisplayFailed(LevelPlayInterstitialAdListener listener, LevelPlayAdError error, LevelPlayAdInfo adInfo) {
    }

    public static void onAdInfoChanged(LevelPlayInterstitialAdListener listener, LevelPlayAdInfo adInfo) {
    }

    public static void clicked(LevelPlayInterstitialAdListener listener, LevelPlayAdInfo adInfo) {
        onAdClicked(listener, adInfo);
    }

    public static void closed(LevelPlayInterstitialAdListener listener, LevelPlayAdInfo adInfo) {
        onAdClosed(listener, adInfo);
    }

    public static void displayFailed(LevelPlayInterstitialAdListener listener, LevelPlayAdError error, LevelPlayAdInfo adInfo) {
        onAdDisplayFailed(listener, error, adInfo);
    }

    public static void infoChanged(LevelPlayInterstitialAdListener listener, LevelPlayAdInfo adInfo) {
        onAdInfoChanged(listener, adInfo);
    }
}
