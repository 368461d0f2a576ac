package seeker;

/**
 * ExoPlayer's BinarySearchSeeker.TimestampSearchResult: type 0 position found, -1 target before
 * the range (overestimated), -2 target after it (underestimated), -3 nothing found.
 */
public final class SeekResult {
    public static final SeekResult NO_RESULT = new SeekResult(-3, -9223372036854775807L, -1L);

    public final int type;
    public final long timestampToUpdate;
    public final long bytePositionToUpdate;

    public SeekResult(int type, long timestampToUpdate, long bytePositionToUpdate) {
        this.type = type;
        this.timestampToUpdate = timestampToUpdate;
        this.bytePositionToUpdate = bytePositionToUpdate;
    }
}
