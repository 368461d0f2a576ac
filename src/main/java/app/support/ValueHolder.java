package app.support;

/**
 * Merged holder of one library object; the id says what it holds: 13 an input content info
 * (InputContentInfoCompat's impl), 21 a WebView provider boundary interface.
 */
public final class ValueHolder {
    public final Object value;
    public final int id;

    public ValueHolder(Object value, int id) {
        this.value = value;
        this.id = id;
    }
}
