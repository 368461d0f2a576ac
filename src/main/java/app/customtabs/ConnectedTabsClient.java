package app.customtabs;

import android.content.ComponentName;

import aidl.TabsService;

/** The client a connected custom tabs service is handed out as. */
public final class ConnectedTabsClient extends CustomTabsClientBuilder {
    public ConnectedTabsClient(TabsService service, ComponentName componentName) {
        super(service, componentName);
    }
}
