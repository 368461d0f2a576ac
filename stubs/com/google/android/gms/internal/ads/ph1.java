package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name ph1): an impression kind. */
public class ph1 {
}
