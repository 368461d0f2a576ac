package app.measurement.upload;

/** Stands in for a measurement SDK internal (no served package provides it): one stored setting. */
public final class StoredValue {
    public String value;

    public void set(String value) {
        this.value = value;
    }
}
