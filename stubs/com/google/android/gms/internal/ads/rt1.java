package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name rt1): a receiver of a count. */
public class rt1 {
    public int count;

    public void d(int count) {
        this.count = count;
    }
}
