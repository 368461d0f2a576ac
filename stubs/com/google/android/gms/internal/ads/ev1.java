package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name ev1): a player handle. */
public interface ev1 {
}
