package common;

import com.google.android.exoplayer2.extractor.ts.TsUtil;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import media.ParsableBytes;

/** ExoPlayer's Assertions.checkState and TsUtil.readPcrFromPacket under the names the TS seeker uses. */
public final class TsHelper {
    private TsHelper() {
    }

    public static void checkState(boolean expression) {
        Assertions.checkState(expression);
    }

    /** The PCR of the packet at startOfPacket when it belongs to pcrPid, else C.TIME_UNSET. */
    public static long readPacketTimestamp(ParsableBytes packetBuffer, int startOfPacket, int pcrPid) {
        return TsUtil.readPcrFromPacket(new ParsableByteArray(packetBuffer.data, packetBuffer.limit), startOfPacket, pcrPid);
    }
}
