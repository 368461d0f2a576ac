package app.tasks;

/** Glide's ConnectivityMonitor.ConnectivityListener under this package's name. */
public interface ConnectionStateListener extends com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener {
}
