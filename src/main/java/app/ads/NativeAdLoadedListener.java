/*
 * Native ad load callback bound to the main activity; its handler does nothing, so a loaded ad is
 * neither stored nor destroyed here.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.ralvaza.wallpaper.main.MainActivity;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final MainActivity activity;

    public NativeAdLoadedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd nativeAd) {
    }
}
