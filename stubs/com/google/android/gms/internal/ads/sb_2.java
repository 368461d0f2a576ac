package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Stands in for an ad-SDK internal (shrunk name sb_2): a client that looks its program record up in
 * the background (a context, b executor, j the record, o retries allowed, k the first lookup).
 */
public class sb_2 {
    public final Context a;
    public final ExecutorService b;
    public volatile w9_2 j;
    public volatile boolean o;
    public Future k;

    public sb_2(Context context, ExecutorService executor) {
        this.a = context;
        this.b = executor;
    }
}
