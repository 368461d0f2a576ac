package app.codes;

/**
 * Hidden strings for the image grid. A placeholder that spells nothing; WallpaperUtils.decodeCodes
 * gives it its own token.
 */
public class EncodedStrings {
    public static final int[] IMAGE_PREFIX = {-4, 1};
}
