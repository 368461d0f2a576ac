package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name dg0): a one-value consumer. */
public interface dg0 {
    void zza_2(Object value);
}
