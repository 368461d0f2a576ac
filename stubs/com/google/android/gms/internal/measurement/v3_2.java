package com.google.android.gms.internal.measurement;

/**
 * Stands in for a measurement SDK internal (no served package provides it): an encoded measurement
 * batch; c() gives its bytes.
 */
public final class v3_2 {
    public final byte[] bytes;

    public v3_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] c() {
        return bytes;
    }
}
