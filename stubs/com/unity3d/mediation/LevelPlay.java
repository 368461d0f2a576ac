// Stand-in for LevelPlay's entry point. init() succeeds (on the main thread) with an empty
// configuration: the SDK is "up", but every ad unit then reports no fill (see
// LevelPlayInterstitialAd).
package com.unity3d.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class LevelPlay {
    private LevelPlay() {
    }

    public enum AdFormat {
        BANNER, INTERSTITIAL, REWARDED, NATIVE_AD
    }

    public static void init(Context context, LevelPlayInitRequest request, LevelPlayInitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitSuccess(new LevelPlayConfiguration()));
    }
}
