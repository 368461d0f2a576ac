package app.protobuf.encoding;

/** Stands in for a Firebase encoders internal (no served package provides it): the @Protobuf field property, the key a field's number is stored under. */
public interface Protobuf {
}
