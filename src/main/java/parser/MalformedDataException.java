/*
 * Parser error for media whose container data is malformed.
 */
package parser;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;

/** ExoPlayer's ParserException for malformed container data. */
public class MalformedDataException extends ParserException {

    public MalformedDataException(String message, Throwable cause) {
        // Marks the content as malformed and of the media data type.
        super(message, cause, true, C.DATA_TYPE_MEDIA);
    }
}
