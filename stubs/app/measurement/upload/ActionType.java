package app.measurement.upload;

import android.os.Bundle;

/**
 * Stands in for a measurement SDK internal (no served package provides it): a logged event, its
 * name, parameters, origin and time.
 */
public final class ActionType {
    public final String name;
    public final Bundle params;
    public final String origin;
    public final long timestamp;

    public ActionType(String name, Bundle params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
