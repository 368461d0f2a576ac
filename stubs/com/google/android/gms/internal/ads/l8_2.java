package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name l8_2): the owner a RingBuffer is built for. */
public class l8_2 {
}
