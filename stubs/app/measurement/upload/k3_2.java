package app.measurement.upload;

/**
 * Stands in for a measurement SDK internal (no served package provides it): a trigger URI waiting
 * to be registered (a).
 */
public final class k3_2 {
    public final String a;

    public k3_2(String a) {
        this.a = a;
    }
}
