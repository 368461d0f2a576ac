package events;

/**
 * Measurement leftover (analytics connector registration): the event names it passes on and the
 * service they go to (a measurement v5_2).
 */
public final class EventFilter {
    public final Object allowedEvents;
    public final Object service;

    public EventFilter(Object allowedEvents, Object service) {
        this.allowedEvents = allowedEvents;
        this.service = service;
    }
}
