package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name es1): a player handle whose a is the player. */
public class es1 implements ev1 {
    public final hs1 a;

    public es1(hs1 a) {
        this.a = a;
    }
}
