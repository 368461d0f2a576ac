package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name my0): a receiver of an indexed string. */
public class my0 {
    public void b(int index, String value) {
    }
}
