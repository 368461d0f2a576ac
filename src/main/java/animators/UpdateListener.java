package animators;

import android.view.Window;

import app.animation.WindowColorListener;

/**
 * WindowColorListener built from the runnable that starts the animation: kinds 5 and 6 (the image
 * and video viewers, app.runnables.DispatchRunnable) hold the window in second, kind 7 (settings,
 * app.observers.DispatchRunnable) in payload.
 */
public class UpdateListener extends WindowColorListener {
    public UpdateListener(Object owner, int kind) {
        super(kind, owner, windowOf(owner));
    }

    private static Window windowOf(Object owner) {
        if (owner instanceof app.observers.DispatchRunnable) {
            return (Window) ((app.observers.DispatchRunnable) owner).payload;
        }
        return (Window) ((app.runnables.DispatchRunnable) owner).second;
    }
}
