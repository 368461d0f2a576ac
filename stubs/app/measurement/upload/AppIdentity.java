package app.measurement.upload;

/** Stands in for a measurement SDK internal (no served package provides it): the app's current instance id. */
public final class AppIdentity {
    public String appInstanceId;

    public void setAppInstanceId(String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }
}
