/*
 * Writes objects as protobuf wire-format bytes to an output stream, choosing the encoding from
 * each value's type and each field's Protobuf tag and encoding setting. Strings, byte arrays,
 * collections, maps, numbers, booleans and enums are handled directly. Other classes go to a
 * registered ObjectEncoder, to a ValueEncoder through the shared nestedContext, or to the fallback
 * encoder. Nested messages are encoded twice, first into a counting stream to learn their length
 * and then into the real output, so encoders must produce the same bytes on both passes. Because
 * output is swapped during that first pass, one instance must not be used by two threads at once.
 */
package app.protobuf.encoding;

import app.background.AdEventHandler;
import app.heap.FileUtil;
import descriptorbuilder.FieldDescriptorBuilder;
import descriptors.DataEncoderContext;
import descriptors.EncodingException;
import descriptors.FieldDescriptor;
import descriptors.ObjectEncoder;
import descriptors.ValueEncoder;
import encoderdefaults.NullEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

public final class ProtobufEncoderContext implements DataEncoderContext {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final FieldDescriptor keyDescriptor;
    public static final FieldDescriptor valueDescriptor;

    static {
        // The key and value descriptors get counts 1 and 2 on fresh AdEventHandler instances
        // before FileUtil builds them.
        FieldDescriptorBuilder builder = FieldDescriptor.builder("key");
        AdEventHandler protoKey = AdEventHandler.create();
        protoKey.count = 1;
        keyDescriptor = FileUtil.buildDescriptor(protoKey, builder);

        FieldDescriptorBuilder builder1 = FieldDescriptor.builder("value");
        AdEventHandler protoValue = AdEventHandler.create();
        protoValue.count = 2;
        valueDescriptor = FileUtil.buildDescriptor(protoValue, builder1);
    }

    /**
     * Used for every map entry that writeObject writes.
     */
    public static final NullEncoder DEFAULT_ENCODER = new NullEncoder(1);

    /**
     * Reads the tag from the field's Protobuf property; a field without one fails with
     * EncodingException rather than producing an untagged value.
     */
    public static int fieldNumber(FieldDescriptor descriptor) {
        Protobuf protoField = (Protobuf) descriptor.properties.get(Protobuf.class);
        if (protoField != null) {
            return ((ProtobufImpl) protoField).tag;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    /**
     * Not final because writeNested temporarily replaces it with a CountingOutputStream while
     * measuring.
     */
    public OutputStream output;

    /**
     * One instance is reused for every ValueEncoder call; its field, inlined and skipDefault
     * values are overwritten before each use.
     */
    public final NestedEncoderContext nestedContext = new NestedEncoderContext(this);

    public ProtobufEncoderContext(ByteArrayOutputStream output, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * All five encode methods pass true, so zero, false, empty and empty-nested values are
     * omitted, and each returns this for chaining.
     */
    @Override
    public DataEncoderContext encodeInt(FieldDescriptor field, int value) throws IOException {
        writeInt(field, value, true);
        return this;
    }

    @Override
    public DataEncoderContext encodeLong(FieldDescriptor field, long value) throws IOException {
        writeLong(field, value, true);
        return this;
    }

    @Override
    public DataEncoderContext encodeBoolean(FieldDescriptor field, boolean bool) throws IOException {
        writeInt(field, bool ? 1 : 0, true);
        return this;
    }

    @Override
    public DataEncoderContext encodeDouble(FieldDescriptor field, double value) throws IOException {
        writeDouble(field, value, true);
        return this;
    }

    @Override
    public DataEncoderContext encodeObject(FieldDescriptor field, Object object) throws IOException {
        writeObject(field, object, true);
        return this;
    }

    public void writeObject(FieldDescriptor field, Object object, boolean allowNullAndEmpty) throws IOException {
        // With allowNullAndEmpty true, default values are skipped. Collection items and map
        // entries pass false, so an empty string or zero inside a list still writes an entry.
        if (object == null) return;

        if (object instanceof CharSequence) {
            CharSequence str = (CharSequence) object;
            if (allowNullAndEmpty && str.length() == 0) return;
            int tag = fieldNumber(field);
            // The key is the tag shifted left three bits plus the wire type; for example, tag 3
            // gives 26. The length that follows is the UTF-8 byte count, not the character count.
            writeVarint32((tag << 3) | 2); // Wire Type 2 (Length Delimited)
            byte[] bytes = str.toString().getBytes(UTF_8);
            writeVarint32(bytes.length);
            output.write(bytes);
        } else if (object instanceof Collection) {
            // A collection becomes repeated entries under the same tag, and an empty collection
            // writes nothing.
            for (Object item : (Collection<?>) object) {
                writeObject(field, item, false);
            }
        } else if (object instanceof Map) {
            // Each map entry is written as its own length-delimited nested message through
            // DEFAULT_ENCODER.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                writeNested(DEFAULT_ENCODER, field, entry, false);
            }
        } else if (object instanceof Double) {
            writeDouble(field, ((Double) object), allowNullAndEmpty);
        } else if (object instanceof Float) {
            // A float of 0, or -0.0, which compares equal, is skipped only in default-skipping
            // mode; other values are written as four little-endian bytes.
            if (allowNullAndEmpty && (Float) object == 0) return;
            int tag = fieldNumber(field);
            writeVarint32((tag << 3) | 5); // Wire Type 5 (32-bit Fixed)
            output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat((Float) object).array());
        } else if (object instanceof Number) {
            // Double and Float are tested first, so any other Number, such as Integer or Short, is
            // widened to long and goes through writeLong.
            writeLong(field, ((Number) object).longValue(), allowNullAndEmpty);
        } else if (object instanceof Boolean) {
            writeInt(field, ((Boolean) object) ? 1 : 0, allowNullAndEmpty);
        } else if (object instanceof byte[]) {
            byte[] bytes = (byte[]) object;
            if (allowNullAndEmpty && bytes.length == 0) return;
            int tag = fieldNumber(field);
            writeVarint32((tag << 3) | 2); // Wire Type 2 (Length Delimited)
            writeVarint32(bytes.length);
            output.write(bytes);
        } else {
            Class<?> clazz = object.getClass();
            // The lookup uses the exact runtime class, so a subclass with no entry of its own does
            // not match its superclass's encoder.
            ObjectEncoder encoder = (ObjectEncoder) objectEncoders.get(clazz);
            if (encoder != null) {
                writeNested(encoder, field, object, allowNullAndEmpty);
            } else {
                ValueEncoder valueEncoder = (ValueEncoder) valueEncoders.get(object.getClass());
                if (valueEncoder != null) {
                    nestedContext.inlined = false;
                    nestedContext.field = field;
                    nestedContext.skipDefault = allowNullAndEmpty;
                    valueEncoder.encode(object, nestedContext);
                } else if (object instanceof ProtoEnum) {
                    writeInt(field, ((ProtoEnum) object).getNumber(), true);
                } else if (object instanceof Enum<?>) {
                    writeInt(field, ((Enum<?>) object).ordinal(), true);
                } else {
                    // Anything not matched above is written as a nested message through
                    // fallbackEncoder.
                    writeNested(fallbackEncoder, field, object, allowNullAndEmpty);
                }
            }
        }
    }

    public void writeNested(ObjectEncoder encoder, FieldDescriptor field, Object object, boolean allowNullAndEmpty) throws IOException {
        long sizeWithoutTags;
        // On the first pass, output points at the counter so the encoder's writes are only
        // counted; the finally block restores the real stream even if the encoder throws.
        try (CountingOutputStream counter = new CountingOutputStream()) {
            counter.length = 0;
            OutputStream realOutput = this.output;
            this.output = counter;
            try {
                encoder.encode(object, this);
            } finally {
                this.output = realOutput;
            }
            sizeWithoutTags = counter.length;
        } // CountingOutputStream.close() is invoked here
        // A zero-byte nested message is dropped only when defaults are skipped; otherwise an empty
        // length-delimited field is written.
        if (allowNullAndEmpty && sizeWithoutTags == 0) return;

        int tag = fieldNumber(field);
        writeVarint32((tag << 3) | 2); // Wire Type 2 (Length Delimited)
        // After the length prefix, the second encode writes the body for real; for example, a
        // 3-byte body under tag 1 yields bytes 10 and 3, then the body.
        writeVarint64(sizeWithoutTags);

        encoder.encode(object, this);
    }

    public void writeInt(FieldDescriptor field, int data, boolean allowNullAndEmpty) throws IOException {
        if (allowNullAndEmpty && data == 0) return;

        Protobuf protoField = (Protobuf) field.properties.get(Protobuf.class);
        if (protoField == null) throw new EncodingException("Field has no @Protobuf config");

        ProtobufImpl protoImpl = (ProtobufImpl) protoField;
        // The encoding ordinal picks the form: 1 is zigzag varint, 2 is four fixed bytes, and 0 is
        // a plain varint; any other ordinal writes nothing.
        int encoding = protoImpl.encoding.ordinal();
        int tag = protoImpl.tag;

        switch (encoding) {
            case 1: {
                writeVarint32(tag << 3); // Wire Type 0 (Varint)
                // Zigzag keeps small negatives short: -1 becomes 1, 1 becomes 2 and -2 becomes 3.
                int zigzag = (data << 1) ^ (data >> 31);
                writeVarint32(zigzag);
                break;
            }
            case 2: {
                writeVarint32((tag << 3) | 5); // Wire Type 5 (32-bit Fixed)
                output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(data).array());
                break;
            }
            case 0:
                writeVarint32(tag << 3); // Wire Type 0 (Varint)
                // A negative int takes five bytes here, because the unsigned shift ends the loop
                // after 32 bits.
                writeVarint32(data);
                break;
        }
    }

    public void writeLong(FieldDescriptor field, long data, boolean allowNullAndEmpty) throws IOException {
        if (allowNullAndEmpty && data == 0) return;

        Protobuf protoField = (Protobuf) field.properties.get(Protobuf.class);
        if (protoField == null) throw new EncodingException("Field has no @Protobuf config");

        ProtobufImpl protoImpl = (ProtobufImpl) protoField;
        int encoding = protoImpl.encoding.ordinal();
        int tag = protoImpl.tag;

        switch (encoding) {
            case 1: {
                writeVarint32(tag << 3); // Wire Type 0 (Varint)
                // The same mapping for 64 bits, where -3 becomes 5.
                long zigzag = (data << 1) ^ (data >> 63);
                writeVarint64(zigzag);
                break;
            }
            case 2: {
                writeVarint32((tag << 3) | 1); // Wire Type 1 (64-bit Fixed)
                output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(data).array());
                break;
            }
            case 0:
                writeVarint32(tag << 3); // Wire Type 0 (Varint)
                writeVarint64(data);
                break;
        }
    }

    public void writeDouble(FieldDescriptor field, double data, boolean allowNullAndEmpty) throws IOException {
        // Unlike the float branch, this checks double zero, and -0.0 also compares equal and is
        // skipped.
        if (allowNullAndEmpty && data == 0) return;
        int tag = fieldNumber(field);
        writeVarint32((tag << 3) | 1); // Wire Type 1 (64-bit Fixed)
        output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(data).array());
    }

    public void writeVarint32(int value) throws IOException {
        // Emits seven bits at a time, low group first, setting the high bit on every byte except
        // the last; for example, 300 gives 0xAC then 0x02.
        while ((value & 0xFFFFFF80) != 0L) {
            output.write(value & 0x7F | 0x80);
            value >>>= 7;
        }
        output.write(value & 0x7F);
    }

    public void writeVarint64(long value) throws IOException {
        // The same scheme for 64 bits: a negative long always takes ten bytes, because the
        // unsigned shift brings in zeros only after all 64 bits are consumed.
        while ((value & ~0x7FL) != 0L) {
            output.write((int)value & 0x7F | 0x80);
            value >>>= 7;
        }
        output.write((int)value & 0x7F);
    }
}
