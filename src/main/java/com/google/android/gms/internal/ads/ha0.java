package com.google.android.gms.internal.ads;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The live-video pager's view binding over fragment_video_display_with_view_pager, under its
 * shrunk name: a the root, b the favourite icon, c the settings icon, d the speed container, e the
 * speed seek bar, f the snackbar coordinator, g the toolbar, h the toolbar container, i the speed
 * reset icon, j the favourite card, k the set-wallpaper card, l the speed button, m the speed
 * button's icon, n the pager, o the speed text.
 */
public final class ha0 {
    public final RelativeLayout a;
    public final ImageView b;
    public final ImageView c;
    public final CardView d;
    public final SeekBar e;
    public final CoordinatorLayout f;
    public final Toolbar g;
    public final LinearLayout h;
    public final ImageView i;
    public final CardView j;
    public final CardView k;
    public final CardView l;
    public final ImageView m;
    public final ViewPager2 n;
    public final TextView o;

    public ha0(RelativeLayout a, ImageView b, ImageView c, CardView d, SeekBar e, CoordinatorLayout f,
               Toolbar g, LinearLayout h, ImageView i, CardView j, CardView k, CardView l,
               ImageView m, ViewPager2 n, TextView o) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }
}
