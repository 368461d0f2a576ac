package caching;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Glide's DiskCacheStrategy as the filters screen names it: Glide's default, AUTOMATIC. */
public final class DiskStrategy {
    public static final DiskCacheStrategy PREFERRED = DiskCacheStrategy.AUTOMATIC;
}
