package descriptors;

/** Stands in for a Firebase encoders internal (no served package provides it): EncodingException, unchecked. */
public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
