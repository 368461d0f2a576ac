// Stand-in for Google Mobile Ads' internal client logger: errors go to android.util.Log.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzm {
    private zzm() {
    }

    public static void zzh(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
