package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name bm1): a source whose c() is the message to log. */
public abstract class bm1 {
    public abstract Object c();
}
