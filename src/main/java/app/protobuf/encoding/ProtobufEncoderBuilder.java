/*
 * Collects encoders by class: registerEncoder maps a class to an ObjectEncoder and removes any
 * value encoder for that class, so a class is left with only the object encoder, and it returns
 * this for chaining.
 */
package app.protobuf.encoding;

import descriptors.ObjectEncoder;
import encoderconfig.EncoderConfig;
import encoderdefaults.NullEncoder;

import java.util.HashMap;

public final class ProtobufEncoderBuilder implements EncoderConfig {
    public static final NullEncoder DEFAULT_ENCODER = new NullEncoder(2);
    public final HashMap objectEncoders = new HashMap<>();
    public final HashMap valueEncoders = new HashMap<>();
    public final NullEncoder fallbackEncoder = DEFAULT_ENCODER;

    public EncoderConfig registerEncoder(Class type, ObjectEncoder objectEncoder) {
        objectEncoders.put(type, objectEncoder);
        valueEncoders.remove(type);
        return this;
    }
}
