package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name jb1): a future callback, zzb on success, zza on failure. */
public interface jb1 {
    void zza(Throwable error);

    void zzb(Object result);
}
