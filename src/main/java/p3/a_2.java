package p3;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

/** Glide's HttpGlideUrlLoader under its shrunk name: b is the TIMEOUT option. */
public final class a_2 {
    public static final Option<Integer> b = HttpGlideUrlLoader.TIMEOUT;
}
