package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name sh1): an impression event of a kind (ph1 or oh1). */
public class sh1 {
    public final Object kind;

    public sh1(ph1 kind) {
        this.kind = kind;
    }

    public sh1(oh1 kind) {
        this.kind = kind;
    }
}
