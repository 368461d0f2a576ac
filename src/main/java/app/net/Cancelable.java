package app.net;

/** Something a timeout watchdog can cancel. */
public interface Cancelable {
    void cancel();
}
