package content;

import java.io.IOException;

/** A failure while loading content from a data source (ExoPlayer's data-source I/O errors). */
public class ContentLoadException extends IOException {

    public ContentLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
