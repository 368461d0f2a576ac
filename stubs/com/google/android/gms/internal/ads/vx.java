package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name vx): an ad view holding its visibility listener p. */
public class vx {
    public wx p;
}
