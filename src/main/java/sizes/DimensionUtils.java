package sizes;

import com.bumptech.glide.util.Util;

/** Glide's Util under the name the transformations use. */
public final class DimensionUtils {
    public static boolean isValidDimensions(int width, int height) {
        return Util.isValidDimensions(width, height);
    }
}
