package app.measurement.upload;

/** Stands in for a measurement SDK internal (no served package provides it): a consent purpose. */
public enum ConsentType {
    ANALYTICS_STORAGE
}
