package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name mp): the ad web view; zzn() its view. */
public class mp {
    public Object zzn() {
        return null;
    }
}
