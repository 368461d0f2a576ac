package app.measurement.upload;

/**
 * Stands in for a measurement SDK internal (no served package provides it): a user value, its name
 * and value (null asks for its removal).
 */
public final class EventBatch {
    public final String name;
    public final Object value;

    public EventBatch(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
