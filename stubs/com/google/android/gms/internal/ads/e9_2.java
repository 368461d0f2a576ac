package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name e9_2): a message whose d() is its serialized bytes. */
public class e9_2 {
    public byte[] d() {
        return new byte[0];
    }
}
