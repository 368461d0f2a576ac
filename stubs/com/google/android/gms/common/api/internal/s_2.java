package com.google.android.gms.common.api.internal;

/** Stands in for a Play services internal (shrunk name s_2): a client connection that hears of a suspension. */
public class s_2 {
    public int suspendedCause = -1;

    public void f(int cause) {
        suspendedCause = cause;
    }
}
