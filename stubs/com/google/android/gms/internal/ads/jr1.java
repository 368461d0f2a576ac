package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name jr1): the focus-change listener of an audio focus manager b. */
public class jr1 {
    public lr1 b;
}
