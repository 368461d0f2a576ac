package androidx.recyclerview.widget;

import app.browse.OnImageClickListener;

/**
 * The trending grid's image click listener as the ad callbacks name it: q0_2 (trending, 11)
 * extends this, and fragment is the screen it was made for (q0_2's b).
 */
public abstract class TrendingActionCallback implements OnImageClickListener {
    public final Object fragment;

    protected TrendingActionCallback(Object fragment) {
        this.fragment = fragment;
    }
}
