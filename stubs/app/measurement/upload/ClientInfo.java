package app.measurement.upload;

/**
 * Stands in for a measurement SDK internal (no served package provides it): the calling app's
 * description sent with each call to the measurement service.
 */
public final class ClientInfo {
    public final String packageName;

    public ClientInfo(String packageName) {
        this.packageName = packageName;
    }
}
