/*
 * Delivers one session event to the stub's callback when run, with kind choosing the event. Only
 * kind 1 does real work, passing the extras to onChannelReady. Every other kind just calls
 * getClass on the callback, which does nothing unless the callback is null.
 */
package app.customtabs;

import android.os.Bundle;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Bundle extras;
    public final CustomTabsCallbackStub stub;

    public CallbackRunnable(CustomTabsCallbackStub customTabsCallbackStub, Bundle bundle, int kind) {
        this.kind = kind;
        this.stub = customTabsCallbackStub;
        this.extras = bundle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.stub.callback.getClass();
                return;
            case 1:
                this.stub.callback.onChannelReady(this.extras);
                return;
            case 2:
                this.stub.callback.getClass();
                return;
            default:
                this.stub.callback.getClass();
                return;
        }
    }
}
