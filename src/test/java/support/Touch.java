package support;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** A finger's tap sent to a window: a down and an up 50 ms later at one point of its root view. */
public final class Touch {
    private Touch() {
    }

    public static void tap(View window, float x, float y) {
        long now = SystemClock.uptimeMillis();
        window.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
