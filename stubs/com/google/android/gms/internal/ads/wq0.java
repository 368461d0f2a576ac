package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name wq0): a shared constant. */
public final class wq0 {
    public static int a;

    private wq0() {
    }
}
