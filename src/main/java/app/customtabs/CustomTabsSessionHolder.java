/*
 * Holds one Custom Tabs session: the service, the callback stub that identifies the session to the
 * service, and the provider's component. sendMessage posts a string to the service under a lock
 * and attaches the session id when one is set.
 */
package app.customtabs;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;

import aidl.RemoteCallback;
import aidl.TabsService;
import aidl.TabsServiceProxy;

public final class CustomTabsSessionHolder {
    public final ComponentName componentName;
    public final RemoteCallback callback;
    public final Object lock = new Object();
    public final PendingIntent sessionId;
    public final TabsService service;

    public CustomTabsSessionHolder(TabsService service, CustomTabsCallbackStub customTabsCallbackStub, ComponentName componentName) {
        this.service = service;
        this.callback = customTabsCallbackStub;
        this.componentName = componentName;
        this.sessionId = null;
    }

    public final void sendMessage(String message) {
        Bundle bundle = new Bundle();
        PendingIntent pendingIntent = this.sessionId;
        if (pendingIntent != null) {
            bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", pendingIntent);
        }
        // The lock keeps postMessage calls from several threads one at a time. A RemoteException
        // is swallowed, so a failed send gives no signal to the caller.
        synchronized (this.lock) {
            try {
                ((TabsServiceProxy) this.service).postMessage(this.callback, message, bundle);
            } catch (RemoteException unused) {
            }
        }
    }
}
