// Stand-in for LevelPlay's listener default bodies under another of the app's names; see
// ads.AdEventDefaults.
package defaults;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;

public class AdEventDefaults extends ads.AdEventDefaults {
    private AdEventDefaults() {
    }

    public static void adClicked(LevelPlayInterstitialAdListener listener, LevelPlayAdInfo adInfo) {
        onAdClicked(listener, adInfo);
    }

    public static void adClosed(LevelPlayInterstitialAdListener listener, LevelPlayAdInfo adInfo) {
        onAdClosed(listener, adInfo);
    }

    public static void adDisplayFailed(LevelPlayInterstitialAdListener listener, LevelPlayAdError error, LevelPlayAdInfo adInfo) {
        onAdDisplayFailed(listener, error, adInfo);
    }

    public static void adInfoChanged(LevelPlayInterstitialAdListener listener, LevelPlayAdInfo adInfo) {
        onAdInfoChanged(listener, adInfo);
    }
}
