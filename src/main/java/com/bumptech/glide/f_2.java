package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

/** The context Glide hands to a transformation (its GlideContext), as the transformations see it. */
public final class f_2 extends ContextWrapper {

    public f_2(Context base) {
        super(base);
    }
}
