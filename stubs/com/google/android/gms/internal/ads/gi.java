package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name gi): a custom-tab session holding its reporter d (may be null). */
public class gi {
    public gh0 d;
}
