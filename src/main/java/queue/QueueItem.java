package queue;

/** Library leftover: an item handed to an event source (app.observers.DispatchRunnable 17). */
public class QueueItem {
}
