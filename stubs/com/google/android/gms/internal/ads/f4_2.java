package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name f4_2): a slot type of a pooled array. */
public class f4_2 {
}
