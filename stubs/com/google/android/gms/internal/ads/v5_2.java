package com.google.android.gms.internal.ads;

import java.util.Comparator;

/** Stands in for an ad-SDK internal (shrunk name v5_2): kind 3 orders hashed shingles (rd_2) by hash, then text. */
public class v5_2 implements Comparator<Object> {
    public final int kind;

    public v5_2(int kind, int unused) {
        this.kind = kind;
    }

    @Override
    public int compare(Object x, Object y) {
        rd_2 a = (rd_2) x;
        rd_2 b = (rd_2) y;
        int byHash = Long.compare(a.a, b.a);
        return byHash != 0 ? byHash : a.b.compareTo(b.b);
    }
}
