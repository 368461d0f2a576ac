package app.measurement.upload;

/**
 * Stands in for a measurement SDK internal (no served package provides it): a settings flag with
 * its default value. N0 decides whether a finished trigger registration is recorded and logged.
 */
public final class x_2 {
    public static final x_2 N0 = new x_2(true);

    public final boolean defaultValue;

    public x_2(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }
}
