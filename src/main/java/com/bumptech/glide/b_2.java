package com.bumptech.glide;

import android.content.Context;
import android.view.View;

import pool.BitmapStore;

/**
 * Glide under its shrunk names (Glide's constructor is not open, so this holds the instance):
 * b(context) is get, a() clearMemory, field a the bitmap pool; f(context) and g(view) are with,
 * giving the request manager p_2.
 */
public final class b_2 {
    public final Glide glide;
    public final BitmapStore a;

    public b_2(Glide glide) {
        this.glide = glide;
        this.a = new BitmapStore(glide.getBitmapPool());
    }

    public static b_2 b(Context context) {
        return new b_2(Glide.get(context));
    }

    public final void a() {
        glide.clearMemory();
    }

    public static p_2 f(Context context) {
        return new p_2(Glide.with(context));
    }

    public static p_2 g(View view) {
        return new p_2(Glide.with(view));
    }

    public static p_2 g(Context context) {
        return new p_2(Glide.with(context));
    }
}
