/*
 * Adapts Glide's bitmap CustomTarget to single-letter callbacks. Each Glide callback is final and
 * forwards to i, c or b, so subclasses implement only those. c does nothing on failure unless a
 * subclass overrides it.
 */
package y3;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import z3.e_2;

/**
 * Glide's CustomTarget (of bitmaps) under its shrunk names: subclasses give i (onLoadCleared), c (onLoadFailed)
 * and b (onResourceReady).
 */
public abstract class c_2 extends CustomTarget<Bitmap> {

    public abstract void i(Drawable placeholder);

    public void c(Drawable errorDrawable) {
    }

    public abstract void b(Object resource, e_2 transition);

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        i(placeholder);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        c(errorDrawable);
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The transition reaches b wrapped in z3.e_2.
        b(resource, new e_2(transition));
    }
}
