package parser;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;

/** ExoPlayer's ParserException under the name the TS seeker declares. */
public class MediaParseException extends ParserException {

    public MediaParseException(String message, Throwable cause) {
        super(message, cause, true, C.DATA_TYPE_MEDIA);
    }
}
