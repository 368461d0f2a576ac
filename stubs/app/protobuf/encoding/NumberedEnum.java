package app.protobuf.encoding;

/** Stands in for a Firebase encoders internal (no served package provides it): ProtoEnum under the name the messaging enums implement. */
public interface NumberedEnum extends ProtoEnum {
}
