package com.google.android.gms.internal.ads;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

/**
 * The splash screen's view binding over fragment_splash_screen, under its shrunk name: a the root,
 * b the app icon, c the continue button, d the progress bar, e the skip button, f the terms
 * container, g the app name, h the terms text, i the app icon's container.
 */
public final class dw {
    public final RelativeLayout a;
    public final AppCompatImageView b;
    public final CardView c;
    public final ProgressBar d;
    public final ImageView e;
    public final LinearLayout f;
    public final AppCompatTextView g;
    public final TextView h;
    public final LinearLayout i;

    public dw(RelativeLayout a, AppCompatImageView b, CardView c, ProgressBar d, ImageView e,
              LinearLayout f, AppCompatTextView g, TextView h, LinearLayout i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
