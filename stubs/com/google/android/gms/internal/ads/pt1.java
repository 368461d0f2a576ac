package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name pt1): a measurement session. */
public interface pt1 {
}
