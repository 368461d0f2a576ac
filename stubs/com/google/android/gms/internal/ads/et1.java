package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name et1): a holder whose a is the session owner. */
public class et1 {
    public rt a;
}
