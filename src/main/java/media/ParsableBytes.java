package media;

/**
 * ExoPlayer's ParsableByteArray as the TS seeker reads it: the bytes, the read position and the
 * limit are plain fields.
 */
public final class ParsableBytes {
    public byte[] data;
    public int readPosition;
    public int limit;

    public ParsableBytes() {
        this.data = MediaUtil.EMPTY_BYTES;
    }

    /** Empties the array and makes sure it can hold limit bytes. */
    public void reset(int limit) {
        replaceData(limit, data.length < limit ? new byte[limit] : data);
    }

    /** Takes data as the backing array, limit bytes of it readable, from position 0. */
    public void replaceData(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.readPosition = 0;
    }

    public int bytesLeft() {
        return limit - readPosition;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException();
        }
        this.readPosition = position;
    }
}
