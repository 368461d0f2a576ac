package app.measurement.upload;

/**
 * Stands in for a measurement SDK internal (no served package provides it): a pending reset of
 * the analytics data of the API it holds (a).
 */
public class t0_2 {
    public final b2_2 a;

    public t0_2(b2_2 a) {
        this.a = a;
    }
}
