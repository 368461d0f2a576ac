package encoderdefaults;

import app.protobuf.encoding.NumberEncoding;
import app.protobuf.encoding.ProtoField;
import app.protobuf.encoding.Protobuf;

import descriptors.DataEncoderContext;
import descriptors.EncodingException;
import descriptors.FieldDescriptor;
import descriptors.ObjectEncoder;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The protobuf encoder's two built-in object encoders (merged). Id 1 writes a Map entry as its
 * key (field 1) and value (field 2); id 2 is the fallback for a type with no registered encoder
 * and fails.
 */
public final class NullEncoder implements ObjectEncoder {
    static final FieldDescriptor KEY = descriptor("key", 1);
    static final FieldDescriptor VALUE = descriptor("value", 2);

    public final int id;

    public NullEncoder(int id) {
        this.id = id;
    }

    private static FieldDescriptor descriptor(String name, int tag) {
        Map properties = new HashMap();
        properties.put(Protobuf.class, new ProtoField(tag, NumberEncoding.DEFAULT));
        return new FieldDescriptor(name, Collections.unmodifiableMap(properties));
    }

    @Override
    public final void encode(Object object, DataEncoderContext context) throws IOException {
        if (id == 1) {
            Map.Entry entry = (Map.Entry) object;
            context.encodeObject(KEY, entry.getKey());
            context.encodeObject(VALUE, entry.getValue());
            return;
        }
        throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
    }
}
