package app.measurement.upload;

/**
 * Stands in for a measurement SDK internal (no served package provides it): the service binder
 * that runs calls on the measurement service it holds.
 */
public class ServiceHolder {
    public final UploadService service;

    public ServiceHolder(UploadService service) {
        this.service = service;
    }
}
