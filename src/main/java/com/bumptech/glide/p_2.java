package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;

/**
 * Glide's RequestManager under its shrunk names (held, as Glide builds it): k() is asBitmap,
 * l(target) clear, n(url) load; the builders come back as m_2.
 */
public final class p_2 {
    public final RequestManager requestManager;

    public p_2(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public final m_2<Bitmap> k() {
        return new m_2<>(requestManager.asBitmap());
    }

    public final void l(Target<?> target) {
        requestManager.clear(target);
    }

    public final m_2<Drawable> n(String url) {
        return new m_2<>(requestManager.load(url));
    }
}
