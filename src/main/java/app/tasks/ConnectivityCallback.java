package app.tasks;

/** The listener a ConnectivityMonitor is built with: Glide's ConnectivityListener. */
public interface ConnectivityCallback extends ConnectionStateListener {
}
