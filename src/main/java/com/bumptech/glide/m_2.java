package com.bumptech.glide;

import android.widget.ImageView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide's RequestBuilder under its shrunk names. It holds the real builder and each call replaces
 * it with the builder the real call returns: I load, f diskCacheStrategy, q set, o priority,
 * t skipMemoryCache, n override, h format, H listener, B apply, K transition, F into(view),
 * G into(target); b centerCrop, e disallowHardwareConfig, g dontTransform.
 */
public final class m_2<T> {
    public RequestBuilder<T> builder;

    public m_2(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    public final m_2<T> I(Object model) {
        builder = builder.load(model);
        return this;
    }

    public final m_2<T> f(DiskCacheStrategy strategy) {
        builder = builder.diskCacheStrategy(strategy);
        return this;
    }

    public final <Y> m_2<T> q(Option<Y> option, Y value) {
        builder = builder.set(option, value);
        return this;
    }

    public final m_2<T> o(Priority priority) {
        builder = builder.priority(priority);
        return this;
    }

    public final m_2<T> t(boolean skip) {
        builder = builder.skipMemoryCache(skip);
        return this;
    }

    public final m_2<T> n(int width, int height) {
        builder = builder.override(width, height);
        return this;
    }

    public final m_2<T> h(DecodeFormat format) {
        builder = builder.format(format);
        return this;
    }

    public final m_2<T> b() {
        builder = builder.centerCrop();
        return this;
    }

    public final m_2<T> e() {
        builder = builder.disallowHardwareConfig();
        return this;
    }

    public final m_2<T> g() {
        builder = builder.dontTransform();
        return this;
    }

    public final m_2<T> H(RequestListener listener) {
        builder = builder.listener(listener);
        return this;
    }

    public final m_2<T> B(BaseRequestOptions<?> options) {
        builder = builder.apply(options);
        return this;
    }

    public final m_2<T> K(TransitionOptions<?, ? super T> options) {
        builder = builder.transition(options);
        return this;
    }

    public final void F(ImageView view) {
        builder.into(view);
    }

    public final void G(Target target, m_2<T> self) {
        builder.into(target);
    }
}
