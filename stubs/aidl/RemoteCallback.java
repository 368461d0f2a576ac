package aidl;

import android.os.IInterface;

/** Stands in for the custom tabs AIDL (androidx.browser is not served): the ICustomTabsCallback binder interface. */
public interface RemoteCallback extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsCallback";
}
