package extractor;

/** ExoPlayer's FlacFrameReader.SampleNumberHolder: where a frame header check leaves the sample number. */
public final class SampleNumberHolder {
    public long sampleNumber;
}
