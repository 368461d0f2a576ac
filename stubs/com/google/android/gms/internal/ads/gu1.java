package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name gu1): a measurement session over an ad web view g with tracker d. */
public class gu1 implements pt1 {
    public mp g;
    public final fu1 d = new fu1();

    public Object g() {
        return g;
    }

    public void i(Object view, int type, sh1 event) {
    }
}
