package app.measurement.upload;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for a measurement SDK internal (no served package provides it): the analytics API
 * over the measurement app (a). S() takes up a changed data collection state; A() drops the
 * analytics data kept so far.
 */
public class b2_2 {
    public final Object a;
    /** Whether data collection was on when last taken up. */
    public boolean collecting;
    /** User values kept so far, by name. */
    public final Map<String, Object> values = new HashMap<>();

    public b2_2(g1_2 app) {
        this.a = app;
        this.collecting = app.e();
    }

    public void S() {
        collecting = ((g1_2) a).e();
    }

    public void A() {
        values.clear();
    }

    /** Whether a trigger URI registration is in flight (i) and how the last one ended (j, 1 ok). */
    public boolean i;
    public int j;
    /** Trigger URIs registered so far. */
    public final java.util.List<String> registeredTriggers = new java.util.ArrayList<>();
    /** The settings the flags (x_2) are read from. */
    public final Settings settings = new Settings();

    /** The worker-thread check; this stand-in runs its calls on any thread. */
    public void o() {
    }

    public Settings k() {
        return settings;
    }

    /** The logger of the measurement app. */
    public n0_2 zzj() {
        return ((g1_2) a).i;
    }

    /** Starts the next queued trigger registration; this stand-in queues none. */
    public void R() {
    }

    /** B(package, flag): the flag's value; no remote settings exist, so its default. */
    public static final class Settings {
        public boolean B(String packageName, x_2 flag) {
            return flag.defaultValue;
        }
    }
}
