package descriptors;

import app.protobuf.encoding.NestedEncoderContext;

import java.io.IOException;

/** The Firebase encoders ValueEncoder, which writes one value as a single field. */
public interface ValueEncoder {
    void encode(Object object, NestedEncoderContext context) throws IOException;
}
