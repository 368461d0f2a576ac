package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name ut1): a holder whose c is a player handle (ev1). */
public class ut1 {
    public Object c;
}
