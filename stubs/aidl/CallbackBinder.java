package aidl;

import android.os.Binder;
import android.os.IBinder;

/** Stands in for the custom tabs AIDL (androidx.browser is not served): the local binder side of ICustomTabsCallback. */
public abstract class CallbackBinder extends Binder implements RemoteCallback {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
