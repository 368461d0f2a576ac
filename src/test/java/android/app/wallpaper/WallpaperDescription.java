package android.app.wallpaper;

/**
 * Test-only: Robolectric 4.18.1's ShadowWallpaperManager declares methods that take this API 36
 * class, which android-all 15 (SDK 35) lacks, so WallpaperManager cannot be shadowed without it.
 */
public final class WallpaperDescription {
}
