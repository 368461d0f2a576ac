package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name oh1): an impression kind. */
public class oh1 {
}
