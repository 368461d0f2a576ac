package com.unity3d.ads.adplayer;

import android.content.Context;

import app.webview.HandlerTarget;

/** Stands in for androidx.webkit's asset loader (not served): the ad player's asset path handler; a = 0 for ad assets, else WebView assets. */
public final class b_2 implements HandlerTarget {
    public final int a;
    public final Context b;

    public b_2(int a, Context b) {
        this.a = a;
        this.b = b;
    }
}
