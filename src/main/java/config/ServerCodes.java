package config;

/**
 * Hidden strings for the splash screen's server call: the base address and the splash data
 * request. Placeholders that spell nothing; WallpaperUtils.decodeCodes gives each its own token.
 */
public class ServerCodes {
    public static final int[] encodedStringC = {-3, 1};
    public static final int[] encodedArrayA = {-3, 2};
}
