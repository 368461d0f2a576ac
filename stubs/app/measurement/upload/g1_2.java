package app.measurement.upload;

/**
 * Stands in for a measurement SDK internal (no served package provides it): the measurement app
 * state under its shrunk names: A the default data collection setting (null while unset), i the
 * logger, e() whether data collection is on (on unless turned off), d() the check that a component
 * exists before use.
 */
public class g1_2 {
    public Boolean A;
    public final n0_2 i = new n0_2();

    public boolean e() {
        return A == null || A;
    }

    public static void d(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
