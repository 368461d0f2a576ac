package player;

import java.io.IOException;

/** An I/O failure while reading media (ExoPlayer's data-source read errors). */
public class MediaReadException extends IOException {

    public MediaReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
