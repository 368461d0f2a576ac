package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name rd_2): one hashed shingle (hash a, text b, token count c). */
public class rd_2 {
    public final long a;
    public final String b;
    public final int c;

    public rd_2(long a, String b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
