package app.analytics2;

import ordering.NameSet;

/**
 * Measurement leftover: the event names EventForwarder never passes on. This app lists none.
 */
public final class ReservedEventNames {
    public static final NameSet reservedNames = new NameSet();

    private ReservedEventNames() {
    }
}
