package view;

import android.view.View;

import androidx.core.view.ViewCompat;

/** ViewCompat.postOnAnimation under the name the header fling uses: runs the task on the next frame. */
public final class FrameScheduler {
    private FrameScheduler() {
    }

    public static void schedule(View view, Runnable task) {
        ViewCompat.postOnAnimation(view, task);
    }
}
