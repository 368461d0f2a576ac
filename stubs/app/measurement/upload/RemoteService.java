package app.measurement.upload;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stands in for a measurement SDK internal (no served package provides it): the bound measurement
 * service's calls.
 */
public interface RemoteService {
    String getAppInstanceId(ClientInfo client) throws RemoteException;

    void sendDefaultEventParameters(Bundle parameters, ClientInfo client) throws RemoteException;
}
