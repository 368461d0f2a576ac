package app.protobuf.encoding;

/** Stands in for a Firebase encoders internal (no served package provides it): ProtoEnum: an enum written as its number rather than its ordinal. */
public interface ProtoEnum {
    int getNumber();
}
