package com.unity3d.ads.adplayer;

import android.content.Context;
import android.webkit.WebResourceResponse;

/** Stands in for androidx.webkit's asset loader (not served): the ad player's asset lookup. No ad assets exist here, so nothing is found. */
public final class GetAdAssetLoaderKt {
    private GetAdAssetLoaderKt() {
    }

    public static WebResourceResponse b(Context context, String path) {
        return null;
    }
}
