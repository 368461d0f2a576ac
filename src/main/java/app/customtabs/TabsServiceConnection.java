/*
 * Service connection that turns a bound Custom Tabs binder into a client and hands it to the
 * subclass through onSessionReady. appContext must be assigned before the system reports the
 * connection.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import aidl.TabsService;
import aidl.TabsServiceBinder;
import aidl.TabsServiceProxy;

public abstract class TabsServiceConnection implements ServiceConnection {
    public Context appContext;

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // Without a context the connection is rejected with IllegalStateException before any
        // client is built.
        if (this.appContext == null) {
            throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
        }
        int flags = TabsServiceBinder.flags;
        TabsService tabsService;
        if (service == null) {
            // A null binder still produces a client, just with a null service.
            tabsService = null;
        } else {
            // Use the local implementation when in-process, otherwise wrap the binder in a proxy.
            IInterface localInterface = service.queryLocalInterface(TabsService.DESCRIPTOR);
            if (localInterface != null && localInterface instanceof TabsService) {
                tabsService = (TabsService) localInterface;
            } else {
                // A binder from another process gets a proxy that keeps the binder in its remote
                // field.
                TabsServiceProxy proxy = new TabsServiceProxy();
                proxy.remote = service;
                tabsService = proxy;
            }
        }
        onSessionReady(new ConnectedTabsClient(tabsService, name));
    }

    public abstract void onSessionReady(ConnectedTabsClient client);
}
