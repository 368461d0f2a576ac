package extractor;

import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

/** ExoPlayer's FlacStreamMetadata (final in the library) with the two values the seeker reads. */
public final class StreamMetadata {
    public final FlacStreamMetadata metadata;
    public final int minFrameSize;
    public final long totalSamples;

    public StreamMetadata(FlacStreamMetadata metadata) {
        this.metadata = metadata;
        this.minFrameSize = metadata.minFrameSize;
        this.totalSamples = metadata.totalSamples;
    }
}
