/*
 * Binder-side object that wraps a SessionCallback and registers itself under the remote callback
 * descriptor, so in-process lookups by that descriptor return it directly.
 */
package app.customtabs;

import android.os.Handler;
import android.os.Looper;

import aidl.CallbackBinder;
import aidl.RemoteCallback;

public final class CustomTabsCallbackStub extends CallbackBinder {
    public final SessionCallback callback;
    public final Handler handler;

    public CustomTabsCallbackStub(SessionCallback callback) {
        this.callback = callback;
        attachInterface(this, RemoteCallback.DESCRIPTOR);
        // Bound to the main looper, so any work posted to it runs on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
    }
}
