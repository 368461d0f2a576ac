package extractor;

import java.io.ByteArrayOutputStream;

/**
 * ExoPlayer's ParsableNalUnitBitArray (its container module is not in the build): reads bits, most
 * significant first, from the NAL unit in data[offset, limit), with the emulation prevention bytes
 * (the 3 of each 0, 0, 3 run) left out.
 */
public final class NalUnitBitArray {
    public final byte[] data;
    public int bitPosition;

    public NalUnitBitArray(byte[] data, int offset, int limit) {
        ByteArrayOutputStream unescaped = new ByteArrayOutputStream(limit - offset);
        int zeros = 0;
        for (int i = offset; i < limit; i++) {
            int value = data[i] & 0xFF;
            if (zeros >= 2 && value == 3) {
                zeros = 0;
                continue;
            }
            zeros = value == 0 ? zeros + 1 : 0;
            unescaped.write(value);
        }
        this.data = unescaped.toByteArray();
    }

    public boolean readBit() {
        boolean bit = ((data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1) == 1;
        bitPosition++;
        return bit;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            value = (value << 1) | (readBit() ? 1 : 0);
        }
        return value;
    }

    public void skipBits(int count) {
        bitPosition += count;
    }
}
