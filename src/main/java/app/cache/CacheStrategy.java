package app.cache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Glide's DiskCacheStrategy as the changer engine and the filter thumbnails name it: Glide's default, AUTOMATIC. */
public final class CacheStrategy {
    public static final DiskCacheStrategy defaultStrategy = DiskCacheStrategy.AUTOMATIC;
    public static final DiskCacheStrategy PREVIEW = DiskCacheStrategy.AUTOMATIC;
}
