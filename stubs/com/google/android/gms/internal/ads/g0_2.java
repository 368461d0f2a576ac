package com.google.android.gms.internal.ads;

import java.io.IOException;

/** Stands in for an ad-SDK internal (shrunk name g0_2): an extractor input over a byte array; g reads fully. */
public class g0_2 implements n0_2 {
    public final byte[] data;
    public int position;

    public g0_2(byte[] data) {
        this.data = data;
    }

    /** Copies length bytes into target; at the end of the input, false when allowed, else an error. */
    public boolean g(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (position + length > data.length) {
            if (allowEndOfInput && position == data.length) {
                return false;
            }
            throw new IllegalStateException(new IOException("end of input"));
        }
        System.arraycopy(data, position, target, offset, length);
        position += length;
        return true;
    }
}
