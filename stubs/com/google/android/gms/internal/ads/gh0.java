package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name gh0): a reporter that starts events (a). */
public class gh0 {
    public mf0 a() {
        return new mf0();
    }
}
