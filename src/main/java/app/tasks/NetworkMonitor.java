package app.tasks;

/** Glide's framework connectivity monitor: register the connectivity receiver, or drop it. */
public interface NetworkMonitor {

    boolean register();

    void unregister();
}
