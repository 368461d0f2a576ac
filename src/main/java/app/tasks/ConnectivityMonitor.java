/*
 * Tracks whether the device has an active network connection and reports changes to a listener.
 * register() and unregister() only queue ConnectivityTask jobs on one shared serial AsyncTask
 * executor, so registering, unregistering and state checks run one at a time, in submission order,
 * off the calling thread. isConnected and registered are volatile, so values written on the
 * executor thread are visible to other readers.
 */
package app.tasks;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import g.x_2;

import java.util.concurrent.Executor;

public final class ConnectivityMonitor implements NetworkMonitor {

    /**
     * A single executor shared by every instance, so tasks from all monitors are serialized
     * together.
     */
    public static final Executor executor = AsyncTask.SERIAL_EXECUTOR;

    public final Context context;
    public final ConnectionStateListener listener;
    public final b4.i_2 connectivityManagerProvider;
    public volatile boolean isConnected;
    public volatile boolean registered;
    public final x_2 receiver;

    public ConnectivityMonitor(Context context, n6.k_2 connectivityManagerProvider, ConnectivityCallback listener) {
        this.receiver = new x_2(this, 3);
        this.context = context.getApplicationContext();
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.listener = listener;
    }

    @Override
    public final void unregister() {
        app.tasks.ConnectivityTask task = new app.tasks.ConnectivityTask(this, 1);
        executor.execute(task);
    }

    @Override
    public final boolean register() {
        // Returns true immediately; whether the receiver actually registered is known only later,
        // through registered.
        app.tasks.ConnectivityTask task = new app.tasks.ConnectivityTask(this, 0);
        executor.execute(task);
        return true;
    }

    public final boolean isNetworkConnected() {
        ConnectivityManager cm;
        NetworkInfo networkInfo;
        try {
            cm = (ConnectivityManager) connectivityManagerProvider.get();
            networkInfo = cm.getActiveNetworkInfo();
        } catch (RuntimeException e) {
            if (Log.isLoggable("ConnectivityMonitor", 5)) {
                Log.w("ConnectivityMonitor", "Failed to determine connectivity status when connectivity changed", e);
            }
            // A failure to read the state counts as connected.
            return true;
        }
        // A null NetworkInfo, meaning no active network, counts as disconnected.
        return networkInfo != null && networkInfo.isConnected();
    }
}
