package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name wx): a listener of an ad view's window visibility. */
public interface wx {
}
