package i3;

import com.bumptech.glide.load.DecodeFormat;

/** Glide's DecodeFormat constants under their shrunk name. */
public class b_2 {
    public static final DecodeFormat PREFER_ARGB_8888 = DecodeFormat.PREFER_ARGB_8888;
    public static final DecodeFormat PREFER_RGB_565 = DecodeFormat.PREFER_RGB_565;
}
