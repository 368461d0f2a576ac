package aidl;

/** Stands in for the custom tabs AIDL (androidx.browser is not served): the ICustomTabsService stub class; flags is the value the client reads (0). */
public final class TabsServiceBinder {
    public static final int flags = 0;

    private TabsServiceBinder() {
    }
}
