package app.measurement.upload;

/** A current value with the next one waiting to replace it. */
public final class PendingValues {
    public Object current;
    public Object pending;
}
