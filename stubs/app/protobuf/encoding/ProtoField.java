package app.protobuf.encoding;

/** Stands in for a Firebase encoders internal (no served package provides it): the @Protobuf property value under the name its builder makes it by. */
public final class ProtoField extends ProtobufImpl {
    public ProtoField(int tag, NumberEncoding encoding) {
        super(tag, encoding);
    }
}
