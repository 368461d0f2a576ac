package app.background;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import app.widget.AdEventRouter;

/**
 * Merged task; only kind 9 is in use: a lifecycle callback added to a host whose lifecycle has
 * already moved on (AdEventRouter.addCallback) is taken through the steps it missed. The host's
 * index is the last step dispatched (1 create, 2 start, 3 resume, 4 stop, 5 destroy) and its extra
 * the saved state, from which the callback gets the bundle under its own tag.
 */
public final class DispatchRunnable implements Runnable {
    public final Object host;
    public final Object callback;
    public final Object tag;
    public final int kind;

    public DispatchRunnable(Object host, Object callback, Object tag, int kind) {
        this.host = host;
        this.callback = callback;
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public void run() {
        AdEventRouter router = (AdEventRouter) host;
        LifecycleCallback lifecycleCallback = (LifecycleCallback) callback;
        if (router.index > 0) {
            Bundle saved = (Bundle) router.extra;
            lifecycleCallback.onCreate(saved != null ? saved.getBundle((String) tag) : null);
        }
        if (router.index >= 2) {
            lifecycleCallback.onStart();
        }
        if (router.index >= 3) {
            lifecycleCallback.onResume();
        }
        if (router.index >= 4) {
            lifecycleCallback.onStop();
        }
        if (router.index >= 5) {
            lifecycleCallback.onDestroy();
        }
    }
}
