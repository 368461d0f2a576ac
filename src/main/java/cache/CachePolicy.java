package cache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Glide's DiskCacheStrategy as the setter screen names it: Glide's default, AUTOMATIC. */
public final class CachePolicy {
    public static final DiskCacheStrategy DEFAULT_POLICY = DiskCacheStrategy.AUTOMATIC;
}
