package app.protobuf.encoding;

/** Stands in for a Firebase encoders internal (no served package provides it): Protobuf.IntEncoding: plain varint, zigzag varint or fixed width, by ordinal. */
public enum NumberEncoding {
    DEFAULT,
    SIGNED,
    FIXED
}
