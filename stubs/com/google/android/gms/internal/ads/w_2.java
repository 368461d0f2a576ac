package com.google.android.gms.internal.ads;

import android.util.Base64;
import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Stands in for an ad-SDK internal (shrunk name w_2): kind 11 is a Base64 writer; c is the Base64
 * stream over b, and toString closes it and gives the text.
 */
public class w_2 {
    public final int kind;
    public final ByteArrayOutputStream b = new ByteArrayOutputStream(4096);
    public final Base64OutputStream c = new Base64OutputStream(b, Base64.NO_WRAP);

    public w_2(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        try {
            c.close();
        } catch (IOException e) {
            return "";
        }
        return b.toString();
    }
}
