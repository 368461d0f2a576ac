package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name pd_2): turns a shingle into the bytes written out. */
public abstract class pd_2 {
    public abstract byte[] b(String text);
}
