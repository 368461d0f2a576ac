package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name a9_2): a bm1 holding its message. */
public class a9_2 extends bm1 {
    public final e9_2 message = new e9_2();

    @Override
    public Object c() {
        return message;
    }
}
