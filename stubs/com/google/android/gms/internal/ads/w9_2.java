package com.google.android.gms.internal.ads;

/**
 * Stands in for an ad-SDK internal (shrunk name w9_2): a looked-up program record (k0 / l0 say
 * whether its id y0 and its expiry w0 are present).
 */
public class w9_2 {
    public String id;
    public Expiry expiry;

    public boolean k0() {
        return id != null;
    }

    public String y0() {
        return id;
    }

    public boolean l0() {
        return expiry != null;
    }

    public Expiry w0() {
        return expiry;
    }

    /** The record's expiry: F says whether a time is set, A gives it. */
    public static class Expiry {
        public Long time;

        public boolean F() {
            return time != null;
        }

        public long A() {
            return time;
        }
    }
}
