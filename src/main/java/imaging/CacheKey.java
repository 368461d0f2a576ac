package imaging;

import com.bumptech.glide.load.Key;

import java.nio.charset.Charset;

/** Glide's Key under the name the transformations use: CHARSET for cache-key bytes. */
public final class CacheKey {
    public static final Charset CHARSET = Key.CHARSET;
}
