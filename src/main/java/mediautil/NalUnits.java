package mediautil;

/** ExoPlayer's NalUnitUtil.NAL_START_CODE (its exoplayer-container module is not in the build). */
public final class NalUnits {
    public static final byte[] START_CODE = new byte[] {0, 0, 0, 1};

    private NalUnits() {
    }
}
