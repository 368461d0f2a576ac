package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name h1_2): a queued player event carrying a flag. */
public class h1_2 {
    public final boolean a;
    public final int kind;

    public h1_2(boolean a, int kind) {
        this.a = a;
        this.kind = kind;
    }
}
