package media;

/** A media-source read failure, as the FLAC seeker declares it (content.ContentLoadException). */
public class SourceReadException extends content.ContentLoadException {
    public SourceReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
