package s3;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/** Glide's DrawableTransitionOptions under its shrunk name: b() is withCrossFade. */
public final class d_2 {
    public static DrawableTransitionOptions b() {
        return DrawableTransitionOptions.withCrossFade();
    }
}
