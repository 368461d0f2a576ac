package mediautil;

import com.google.android.exoplayer2.util.CodecSpecificDataUtil;

import extractor.NalUnitBitArray;

/** The HEVC codec string of a sequence parameter set, built by ExoPlayer's CodecSpecificDataUtil. */
public final class CodecStrings {
    private CodecStrings() {
    }

    /**
     * Reads the general profile, tier and level from the SPS NAL unit (after its 2-byte header,
     * the parameter set id, the sub-layer count and the nesting flag) and hands them on.
     */
    public static String buildHevcCodecString(NalUnitBitArray sps) {
        sps.skipBits(16 + 4 + 3 + 1);
        int profileSpace = sps.readBits(2);
        boolean tierFlag = sps.readBit();
        int profileIdc = sps.readBits(5);
        int compatibilityFlags = 0;
        for (int i = 0; i < 32; i++) {
            if (sps.readBit()) {
                compatibilityFlags |= 1 << i;
            }
        }
        int[] constraintBytes = new int[6];
        for (int i = 0; i < 6; i++) {
            constraintBytes[i] = sps.readBits(8);
        }
        int levelIdc = sps.readBits(8);
        return CodecSpecificDataUtil.buildHevcCodecString(profileSpace, tierFlag, profileIdc, compatibilityFlags, constraintBytes, levelIdc);
    }
}
