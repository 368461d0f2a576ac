package random;

import app.wallpaper.WallpaperRotator;

/** WallpaperRotator.getRandomIndex under the names the ad pacing calls it by. */
public final class RandomUtils {
    public static int pickRandomIndex(int i, int... args) {
        return WallpaperRotator.getRandomIndex(i, args);
    }

    public static int pickRandomValue(int i, int... args) {
        return WallpaperRotator.getRandomIndex(i, args);
    }
}
