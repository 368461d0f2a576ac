/*
 * Callback whose behaviour is picked by kind: kind 0 ignores the call, and any other kind treats
 * the target as a MainActivity and either schedules an ad refresh or tries again later.
 */
package ui.listeners;

import com.ralvaza.wallpaper.main.MainActivity;

import l8.a_2;

public final class ConsentCallbackImpl implements a_2 {
    public final int kind;
    public final Object target;

    public ConsentCallbackImpl(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a() {
        int i = this.kind;
        switch (i) {
            case 0:
                // No-op in this specific case
                return;
            // The target is cast only here, so kind 0 may carry any object.
            default:
                MainActivity activity = (MainActivity) this.target;
                if (!activity.adManager.a()
                        && activity.adManager.b() != 3
                        && activity.adManager.b() != 1) {
                    // When a() is false and b() is neither 3 nor 1, delayedRunnable is posted to
                    // run after 10000 ms; otherwise scheduleAdRefresh runs at once.
                    activity.delayHandler.postDelayed(activity.delayedRunnable, 10000L);
                } else {
                    activity.scheduleAdRefresh();
                }
                return;
        }
    }
}
