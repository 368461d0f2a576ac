package media;

import com.google.android.exoplayer2.util.TimestampAdjuster;

/** ExoPlayer's TimestampAdjuster (final there) wrapped under the name the TS seeker uses. */
public final class PtsAdjuster {
    public final TimestampAdjuster adjuster;

    public PtsAdjuster(TimestampAdjuster adjuster) {
        this.adjuster = adjuster;
    }

    /** A 33-bit MPEG-TS timestamp in microseconds, adjusted and with its wraparound resolved. */
    public long adjustTimestamp(long pts90Khz) {
        return adjuster.adjustTsTimestamp(pts90Khz);
    }
}
