/*
 * Wraps one EventMessage in a final field. Loading the class also constructs a
 * ConsentCallbackHandler with argument 27 and discards it.
 */
package messaging;

import consent.ConsentCallbackHandler;

public final class EventHolder {
    public final EventMessage event;
    public static final int defaultCode;

    static {
        defaultCode = 0;
        new ConsentCallbackHandler(27);
    }

    public EventHolder(EventMessage event) {
        this.event = event;
    }
}
