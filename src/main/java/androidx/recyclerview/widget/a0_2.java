package androidx.recyclerview.widget;

import android.content.Context;

/**
 * RecyclerView's smooth scroller under its shrunk name; callers write the target position into
 * field a, which is handed to setTargetPosition when the layout manager starts the scroll.
 */
public class a0_2 extends LinearSmoothScroller {
    public int a = RecyclerView.NO_POSITION;

    public a0_2(Context context) {
        super(context);
    }

    @Override
    void start(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        setTargetPosition(a);
        super.start(recyclerView, layoutManager);
    }
}
