package com.google.android.gms.internal.ads;

/** Stands in for an ad-SDK internal (shrunk name fu1): a view tracker; a(...) builds its reference d, c(view) records the view. */
public class fu1 {
    public Object a;
    public Object b;
    public Object d;
    public Object e;
    public Object view;

    public static Object a(mp adView, Object b, Object e, Object a) {
        return adView;
    }

    public void c(Object view) {
        this.view = view;
    }
}
