package support;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/** A finger's tap sent to a window: a down and an up 50 ms later at one point of its root view. */
public final class Touch {
    private Touch() {
    }

    public static void tap(View window, float x, float y) {
        long now = SystemClock.uptimeMillis();
        window.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the first view of an item that listens for clicks as a finger does: touch events at its middle. */
    public static void tapItem(RecyclerView recycler, int position) {
        recycler.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View target = clickable(recycler.findViewHolderForAdapterPosition(position).itemView);
        int[] at = new int[2];
        target.getLocationInWindow(at);
        tap(recycler, at[0] + target.getWidth() / 2f, at[1] + target.getHeight() / 2f);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The first view under a view, itself included, that listens for clicks. */
    public static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
