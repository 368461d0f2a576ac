package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name n0_2): an extractor input. */
public interface n0_2 {
}
