package com.google.android.gms.internal.ads;

/**
 * Stands in for an ad-SDK internal (shrunk name hs1): the SDK's bundled player. K is its
 * skip-silence flag, k the listener set its events are queued on; U a shared constant.
 */
public class hs1 {
    public static int U;

    public boolean K;
    public final y.e_2 k = new y.e_2();
}
