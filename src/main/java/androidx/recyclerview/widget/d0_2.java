package androidx.recyclerview.widget;

import android.content.Context;

/**
 * The screens' LinearSmoothScroller (owner, context, kind). Every kind in use (2, 4 to 15) scrolls
 * its list so that the target item ends at the start of the list.
 */
public final class d0_2 extends a0_2 {

    public d0_2(Object owner, Context context, int kind) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
}
