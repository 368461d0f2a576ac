package behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Material's header behaviour (HeaderBehavior, package-private in the library) under the name the
 * fling task uses: the fling's scroller, and setOffset, which moves the header to newOffset kept
 * within [minOffset, maxOffset] and returns how far it moved (old offset minus new).
 */
public class ScrollingHeaderBehavior extends AppBarLayout.Behavior {
    public OverScroller scroller;

    public ScrollingHeaderBehavior() {
    }

    public ScrollingHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int setOffset(CoordinatorLayout parent, View header, int newOffset, int minOffset, int maxOffset) {
        int current = getTopAndBottomOffset();
        if (minOffset != 0 && current >= minOffset && current <= maxOffset) {
            int clamped = Math.max(minOffset, Math.min(newOffset, maxOffset));
            if (current != clamped) {
                setTopAndBottomOffset(clamped);
                return current - clamped;
            }
        }
        return 0;
    }

    /** The fling has ended: Material's own end of fling (snap, lifted state). */
    public void finishFling(CoordinatorLayout parent, AppBarLayout header) {
        com.google.android.material.appbar.HeaderFlingAccess.onFlingFinished(this, parent, header);
    }
}
