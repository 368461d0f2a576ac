package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name or): an ad loader; p sets its flag. */
public class or {
    public boolean flag;

    public void p(boolean flag) {
        this.flag = flag;
    }
}
