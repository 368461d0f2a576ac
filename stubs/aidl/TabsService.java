package aidl;

import android.os.IInterface;

/** Stands in for the custom tabs AIDL (androidx.browser is not served): the ICustomTabsService binder interface. */
public interface TabsService extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";
}
