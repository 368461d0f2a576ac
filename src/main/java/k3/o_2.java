package k3;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Glide's DiskCacheStrategy constants under their shrunk names: a ALL, d RESOURCE. */
public class o_2 {
    public static final DiskCacheStrategy a = DiskCacheStrategy.ALL;
    public static final DiskCacheStrategy d = DiskCacheStrategy.RESOURCE;
}
