package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name rt): a session owner. */
public class rt {
}
