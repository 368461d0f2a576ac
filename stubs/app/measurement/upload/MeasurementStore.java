package app.measurement.upload;

/**
 * Stands in for a measurement SDK internal (no served package provides it): the measurement
 * settings store, with the consent state and the stored app instance id.
 */
public final class MeasurementStore {
    public final ConsentState consent = new ConsentState();
    public final StoredValue appInstanceId = new StoredValue();

    public ConsentState getConsent() {
        return consent;
    }
}
