package app.measurement.upload;

import java.util.EnumSet;
import java.util.Set;

/** Stands in for a measurement SDK internal (no served package provides it): the purposes granted. */
public final class ConsentState {
    public final Set<ConsentType> granted = EnumSet.noneOf(ConsentType.class);

    public boolean isGranted(ConsentType type) {
        return granted.contains(type);
    }
}
