package app.protobuf.encoding;

/** Stands in for a Firebase encoders internal (no served package provides it): the @Protobuf property's value: the field number and how numbers are written. */
public class ProtobufImpl implements Protobuf {
    public final int tag;
    public final NumberEncoding encoding;

    public ProtobufImpl(int tag, NumberEncoding encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }
}
