/*
 * Wraps an okio Buffer and copies its byte count into b after each write.
 */
package ye;

import okio.Buffer;

/** okio Buffer: b = size in bytes, l0 = writeInt, h0 = writeAll. */
public final class f_2 {
    public final Buffer buffer = new Buffer();
    public long b;

    public f_2 l0(int value) {
        buffer.writeInt(value);
        b = buffer.size();
        return this;
    }

    public void h0(f_2 source) {
        try {
            buffer.writeAll(source.buffer);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        // writeAll drains the source buffer, so the source's count is reset to match.
        source.b = 0;
        b = buffer.size();
    }
}
