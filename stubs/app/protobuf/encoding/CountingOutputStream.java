package app.protobuf.encoding;

import java.io.OutputStream;

/** Stands in for a Firebase encoders internal (no served package provides it): the length-counting stream: counts the bytes written and keeps none. */
public final class CountingOutputStream extends OutputStream {
    public long length;

    @Override
    public void write(int b) {
        length++;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        length += len;
    }
}
