package com.google.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;

import java.io.File;

/**
 * Shrunk app helper: the full-screen ad shown before the image viewer reuses an already saved
 * file (b); once the ad is gone, or could not show, the viewer (c) goes on with that file.
 */
public final class d_2 extends FullScreenContentCallback {
    public final Object b;
    public final Object c;

    public d_2(ImageDisplayFragment fragment, File file) {
        this.b = file;
        this.c = fragment;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        ((ImageDisplayFragment) c).setWallpaperFromFile((File) b);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        ((ImageDisplayFragment) c).setWallpaperFromFile((File) b);
    }
}
