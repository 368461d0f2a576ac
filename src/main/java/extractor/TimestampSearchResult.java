package extractor;

/**
 * ExoPlayer's BinarySearchSeeker.TimestampSearchResult as the FLAC seeker builds it: the type (0
 * target found, -1 position overestimated, -2 underestimated), the timestamp to bisect on and the
 * byte position.
 */
public final class TimestampSearchResult {
    public final int type;
    public final long timestampToUpdate;
    public final long bytePositionToUpdate;

    public TimestampSearchResult(int type, long timestampToUpdate, long bytePositionToUpdate) {
        this.type = type;
        this.timestampToUpdate = timestampToUpdate;
        this.bytePositionToUpdate = bytePositionToUpdate;
    }
}
