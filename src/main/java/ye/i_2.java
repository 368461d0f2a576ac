/*
 * Wraps an okio ByteString, giving its length as c() and single bytes as f(index).
 */
package ye;

import okio.ByteString;

/** okio ByteString: c = size, f = getByte. */
public final class i_2 {
    public final ByteString bytes;

    public i_2(ByteString bytes) {
        this.bytes = bytes;
    }

    public int c() {
        return bytes.size();
    }

    public byte f(int index) {
        return bytes.getByte(index);
    }
}
