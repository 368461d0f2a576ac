package encoderconfig;

import descriptors.ObjectEncoder;

/** The Firebase encoders EncoderConfig, where object encoders are registered by type. */
public interface EncoderConfig {
    EncoderConfig registerEncoder(Class type, ObjectEncoder objectEncoder);
}
