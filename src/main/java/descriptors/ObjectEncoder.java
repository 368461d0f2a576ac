package descriptors;

import java.io.IOException;

/** The Firebase encoders ObjectEncoder, which writes one object's fields. */
public interface ObjectEncoder {
    void encode(Object object, DataEncoderContext context) throws IOException;
}
