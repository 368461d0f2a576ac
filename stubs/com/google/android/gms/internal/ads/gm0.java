package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name gm0): a scratch byte buffer of a fixed size. */
public class gm0 {
    public final byte[] a;

    public gm0(int size) {
        this.a = new byte[size];
    }
}
