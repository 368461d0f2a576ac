package sources;

/** Library leftover: an event source (app.observers.DispatchRunnable 17). */
public class EventSource {
}
