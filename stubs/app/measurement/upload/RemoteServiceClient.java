package app.measurement.upload;

/**
 * Stands in for a measurement SDK internal (no served package provides it): the client of the
 * bound measurement service (null while unbound), with the store, logger, identity and result
 * sender its calls use.
 */
public final class RemoteServiceClient {
    public RemoteService service;
    public final MeasurementStore store = new MeasurementStore();
    public final UploadLogger logger = new UploadLogger();
    public final AppIdentity identity = new AppIdentity();
    public final ResultSender resultSender = new ResultSender();
    /** When the service last answered, in ms; the idle disconnect is measured from it. */
    public long lastCallTime;

    public MeasurementStore getStore() {
        return store;
    }

    public UploadLogger getLogger() {
        return logger;
    }

    public AppIdentity getIdentity() {
        return identity;
    }

    public ResultSender getResultSender() {
        return resultSender;
    }

    public void afterRemoteCall() {
        lastCallTime = System.currentTimeMillis();
    }
}
