package app.protobuf.encoding;

import descriptors.DataEncoderContext;
import descriptors.FieldDescriptor;

/** The Firebase encoders value encoder context the protobuf encoder hands to a ValueEncoder. */
public final class NestedEncoderContext {
    public final DataEncoderContext owner;
    public boolean inlined;
    public FieldDescriptor field;
    public boolean skipDefault;

    public NestedEncoderContext(DataEncoderContext owner) {
        this.owner = owner;
    }
}
