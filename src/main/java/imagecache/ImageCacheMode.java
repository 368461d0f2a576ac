package imagecache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Glide's DiskCacheStrategy as the live-video pager names it: Glide's default, AUTOMATIC. */
public final class ImageCacheMode {
    public static final DiskCacheStrategy VISIBLE_PAGE = DiskCacheStrategy.AUTOMATIC;
    public static final DiskCacheStrategy OFFSCREEN_PAGE = DiskCacheStrategy.AUTOMATIC;
}
