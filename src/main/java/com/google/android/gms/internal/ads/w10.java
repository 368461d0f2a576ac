package com.google.android.gms.internal.ads;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The search screen's view binding over fragment_search_view, under its shrunk name: a the root,
 * b the app bar, c the shimmer, d the results grid, e the close button, f the enter button, g the
 * message container, h the search box, i the toolbar, j the retry text, k the sample tags, l the
 * message text, m the pull-to-refresh layout. The screen's listeners read some of them under
 * readable names, which hold the same views.
 */
public final class w10 {
    public final CoordinatorLayout a;
    public final LinearLayout b;
    public final ShimmerFrameLayout c;
    public final RecyclerView d;
    public final ImageView e;
    public final ImageView f;
    public final RelativeLayout g;
    public final TextInputEditText h;
    public final Toolbar i;
    public final TextView j;
    public final TextView k;
    public final TextView l;
    public final SwipeRefreshLayout m;
    public final ShimmerFrameLayout shimmerLayout;
    public final RecyclerView recyclerView;
    public final ImageView enterButton;
    public final RelativeLayout emptyLayout;
    public final TextInputEditText searchInput;
    public final TextView emptyText;

    public w10(CoordinatorLayout a, LinearLayout b, ShimmerFrameLayout c, RecyclerView d, ImageView e,
               ImageView f, RelativeLayout g, TextInputEditText h, Toolbar i, TextView j, TextView k,
               TextView l, SwipeRefreshLayout m) {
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
        this.shimmerLayout = c;
        this.recyclerView = d;
        this.enterButton = f;
        this.emptyLayout = g;
        this.searchInput = h;
        this.emptyText = l;
    }
}
