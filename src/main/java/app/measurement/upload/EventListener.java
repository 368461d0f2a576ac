package app.measurement.upload;

import android.os.Bundle;

/**
 * Measurement leftover: told of each logged event (time, parameters, origin, name).
 */
public interface EventListener {
    void onEvent(long timestamp, Bundle parameters, String origin, String name);
}
