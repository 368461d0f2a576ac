// Stand-in for Unity Ads' SCAR (Google ads inside Unity Ads) ad-event handler: in the SDK it
// forwards each event of a Google ad to Unity's web layer; the stand-in only logs it.
package com.unity3d.services.ads.gmascar.handlers;

import android.util.Log;

public class ScarAdHandlerBase {
    protected void event(String name) {
        Log.d("UnityScar", getClass().getSimpleName() + ": " + name);
    }

    public void onAdLoaded() {
        event("loaded");
    }

    public void onAdFailedToLoad(int code, String message) {
        event("failed to load (" + code + ") " + message);
    }

    public void onAdOpened() {
        event("opened");
    }

    public void onAdClosed() {
        event("closed");
    }

    public void onAdFailedToShow(int code, String message) {
        event("failed to show (" + code + ") " + message);
    }

    public void onAdClicked() {
        event("clicked");
    }

    public void onAdImpression() {
        event("impression");
    }
}
