package com.google.ads.mediation;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;
import com.ralvaza.wallpaper.utils.AppConstants;

import app.imagedisplay.ImageDisplayTask;

/**
 * Shrunk app helper, a banner's AdListener. 2: the image viewer's banner. When it fails to load,
 * the banner is dropped (ImageDisplayTask 10) and the 45 s wait before the next banner is lifted,
 * since no ad was shown.
 */
public final class e_2 extends AdListener {
    public final int a;
    public final Object b;
    public final SharedPreferences.Editor c;

    public e_2(int a, Object b, SharedPreferences.Editor c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        c.putString(AppConstants.KEY_NEXT_BANNER_LOAD_TIME, AppConstants.DEFAULT_NEXT_BANNER_LOAD_TIME).apply();
        new Handler(Looper.getMainLooper()).post(new ImageDisplayTask((ImageDisplayFragment) b, 10));
    }
}
