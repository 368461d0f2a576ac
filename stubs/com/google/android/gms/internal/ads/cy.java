package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name cy): a wx listener that keeps the last window visibility it was told. */
public class cy implements wx {
    public int visibility = -1;

    public void onWindowVisibilityChanged(int visibility) {
        this.visibility = visibility;
    }
}
