package bytes;

/** A scratch byte array of a fixed size (the varint reader's buffer in ExoPlayer's Matroska code). */
public final class ByteHolder {
    public final byte[] data;

    public ByteHolder(int size) {
        this.data = new byte[size];
    }
}
