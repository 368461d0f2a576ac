/*
 * Forwards a measurement event to one of two targets, chosen by the kind fixed at construction.
 * Kind 0 treats the target as an EventFilter and passes on only names in its allowed set, encoded,
 * under the "events" key. Any other kind treats it as a MeasurementWrapper and passes on name,
 * timestamp and parameters for events that have an origin and a name outside the reserved set.
 * Each path builds a fresh Bundle and hands it to the target's service with its own integer code.
 */
package app.analytics2;

import events.EventFilter;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.v5_2;

import app.measurement.upload.EventListener;
import app.measurement.upload.EventNameEncoder;
import app.measurement.upload.MeasurementWrapper;

import java.util.Set;

import ordering.NameSet;

public final class EventForwarder implements EventListener {
    public final int kind;
    public final Object target;

    public EventForwarder(Object component, int selector) {
        this.kind = selector;
        this.target = component;
    }

    @Override
    public final void onEvent(long timestamp, Bundle parameters, String origin, String name) {
        switch (this.kind) {
            case 0:
                EventFilter eventFilter = (EventFilter) this.target;
                Set<String> set = (Set<String>) eventFilter.allowedEvents;
                if (set.contains(name)) {
                    Bundle bundle = new Bundle();
                    NameSet reservedEvents = ReservedEventNames.reservedNames;
                    String translated = EventNameEncoder.encode(name, EventNameEncoder.PREFIXES, EventNameEncoder.REPLACEMENTS);
                    // A null from encode falls back to the raw name, so this key never holds null.
                    bundle.putString("events", (translated == null) ? name : translated);
                    v5_2 service = (v5_2) eventFilter.service;
                    service.n(2, bundle);
                    return;
                }
                return;
            default:
                if (origin != null && !ReservedEventNames.reservedNames.contains(name)) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("name", name);
                    bundle2.putLong("timestampInMillis", timestamp);
                    bundle2.putBundle("params", parameters);
                    v5_2 service2 = (v5_2) ((MeasurementWrapper) this.target).service;
                    service2.n(3, bundle2);
                    return;
                }
                return;
        }
    }
}
