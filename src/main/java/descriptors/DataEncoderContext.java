/*
 * Each encode call writes one value under the given field descriptor and returns a
 * DataEncoderContext, so an encoder can chain its calls. Any of these calls may throw IOException
 * when the write fails.
 */
package descriptors;

import java.io.IOException;

/** The Firebase encoders ObjectEncoderContext, the calls an ObjectEncoder writes fields through. */
public interface DataEncoderContext {
    DataEncoderContext encodeInt(FieldDescriptor field, int value) throws IOException;

    DataEncoderContext encodeLong(FieldDescriptor field, long value) throws IOException;

    DataEncoderContext encodeBoolean(FieldDescriptor field, boolean value) throws IOException;

    DataEncoderContext encodeDouble(FieldDescriptor field, double value) throws IOException;

    DataEncoderContext encodeObject(FieldDescriptor field, Object object) throws IOException;
}
