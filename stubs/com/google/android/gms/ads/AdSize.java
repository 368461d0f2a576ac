// Stand-in for Google Mobile Ads' AdSize: a banner's width and height in dp.
package com.google.android.gms.ads;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored adaptive banner of the given width; the stand-in makes it 50 dp high. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(android.content.Context context, int width) {
        return new AdSize(width, 50);
    }

    /** The banner's height in pixels on this screen. */
    public int getHeightInPixels(android.content.Context context) {
        return (int) (height * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
