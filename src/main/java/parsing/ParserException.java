package parsing;

import com.google.android.exoplayer2.C;

/** ExoPlayer's ParserException under the name the HEVC config parser throws. */
public class ParserException extends com.google.android.exoplayer2.ParserException {

    public ParserException(String message, Throwable cause) {
        super(message, cause, true, C.DATA_TYPE_MEDIA);
    }
}
