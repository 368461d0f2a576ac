// Stand-in for Google Mobile Ads' internal service registry: zzp() gives the exception reporter,
// which only logs.
package com.google.android.gms.ads.internal;

import android.util.Log;

public final class zzv {
    private static final zzv REPORTER = new zzv();

    private zzv() {
    }

    public static zzv zzp() {
        return REPORTER;
    }

    public void i(String label, Throwable error) {
        Log.w("Ads", label, error);
    }
}
