package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stands in for an ad-SDK internal (shrunk name kz0): looks up a package's program record; there is no ad service here, so none is found. */
public final class kz0 {
    private kz0() {
    }

    public static w9_2 h(Context context, String packageName, String versionCode) {
        return null;
    }
}
