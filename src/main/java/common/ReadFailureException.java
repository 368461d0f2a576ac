package common;

/** A data-source read failure, as the FLAC seeker declares it (content.ContentLoadException). */
public class ReadFailureException extends content.ContentLoadException {
    public ReadFailureException(String message, Throwable cause) {
        super(message, cause);
    }
}
