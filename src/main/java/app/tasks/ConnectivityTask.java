/*
 * Runs the monitor's three background jobs on its serial executor. Kind 0 samples the current
 * state and registers a receiver for connectivity-change broadcasts. Kind 1 unregisters that
 * receiver only if registration succeeded. Any other kind samples the state again and, only when
 * it differs from the last value, posts a kind 1 BackgroundTask that delivers the new value to the
 * listener.
 */
package app.tasks;

import android.content.IntentFilter;
import android.util.Log;

public final class ConnectivityTask implements Runnable {

    public final int kind;

    public final app.tasks.ConnectivityMonitor monitor;

    public ConnectivityTask(app.tasks.ConnectivityMonitor monitor, int kind) {
        this.kind = kind;
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                app.tasks.ConnectivityMonitor monitor = this.monitor;
                // The state is sampled before registering, so a baseline exists for the first
                // change comparison.
                monitor.isConnected = monitor.isNetworkConnected();
                try {
                    app.tasks.ConnectivityMonitor monitor1 = this.monitor;
                    monitor1.context.registerReceiver(monitor1.receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                    this.monitor.registered = true;
                } catch (SecurityException e) {
                    if (Log.isLoggable("ConnectivityMonitor", 5)) {
                        Log.w("ConnectivityMonitor", "Failed to register", e);
                    }
                    this.monitor.registered = false;
                }
                return;
            }
            case 1: {
                // This check keeps a second unregister, or one after a failed register, from
                // calling unregisterReceiver on a receiver that is not registered.
                if (this.monitor.registered) {
                    this.monitor.registered = false;
                    app.tasks.ConnectivityMonitor monitor = this.monitor;
                    monitor.context.unregisterReceiver(monitor.receiver);
                }
                return;
            }
            default: {
                // For example, was true and now false logs the change and posts kind 1 with false;
                // was true and still true does nothing, so repeated broadcasts with the same state
                // are filtered out.
                boolean wasConnected = this.monitor.isConnected;
                app.tasks.ConnectivityMonitor monitor = this.monitor;
                monitor.isConnected = monitor.isNetworkConnected();
                if (wasConnected != this.monitor.isConnected) {
                    if (Log.isLoggable("ConnectivityMonitor", 3)) {
                        Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + this.monitor.isConnected);
                    }
                    app.tasks.ConnectivityMonitor monitor1 = this.monitor;
                    boolean isConnected = monitor1.isConnected;
                    BackgroundTask task = new BackgroundTask(1, monitor1, isConnected);
                    // The listener is therefore called on the handler returned by b4.p_2.f(), not
                    // on the executor thread.
                    b4.p_2.f().post(task);
                }
                return;
            }
        }
    }
}
