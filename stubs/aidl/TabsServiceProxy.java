package aidl;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * Stands in for the custom tabs AIDL (androidx.browser is not served): the ICustomTabsService proxy over a remote binder. No browser service is
 * reached here: a new session is refused and a message is not delivered (-1).
 */
public final class TabsServiceProxy implements TabsService {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public boolean newSession(RemoteCallback callback) throws RemoteException {
        return false;
    }

    public int postMessage(RemoteCallback callback, String message, Bundle extras) throws RemoteException {
        return -1;
    }
}
