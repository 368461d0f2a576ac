package media;

import com.google.android.exoplayer2.util.Util;

/** ExoPlayer's Util constants under the name the TS seeker uses. */
public final class MediaUtil {
    public static final byte[] EMPTY_BYTES = Util.EMPTY_BYTE_ARRAY;

    private MediaUtil() {
    }
}
