/*
 * Forwards a named event and its extras to the stub's callback when run: kind 0 calls
 * onExtraCallback, and any other kind calls onMessage.
 */
package app.customtabs;

import android.os.Bundle;

public final class NamedCallbackRunnable implements Runnable {
    public final int kind;
    public final String name;
    public final Bundle extras;
    public final CustomTabsCallbackStub stub;

    public NamedCallbackRunnable(CustomTabsCallbackStub customTabsCallbackStub, String str, Bundle bundle, int kind) {
        this.kind = kind;
        this.name = str;
        this.extras = bundle;
        this.stub = customTabsCallbackStub;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SessionCallback callback;
        switch (this.kind) {
            case 0:
                callback = this.stub.callback;
                // The callback takes the bundle first and the name second, the reverse of the
                // constructor's order.
                callback.onExtraCallback(this.extras, this.name);
                return;
            default:
                callback = this.stub.callback;
                callback.onMessage(this.extras, this.name);
                return;
        }
    }
}
