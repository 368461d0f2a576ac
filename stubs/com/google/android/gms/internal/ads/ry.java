package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name ry): an ad web view holding its visibility listener f. */
public class ry {
    public wx f;
}
