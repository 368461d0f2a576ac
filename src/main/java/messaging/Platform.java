/*
 * Platforms with explicit numeric codes; getNumber returns the stored code rather than the
 * ordinal, keeping numbers independent of order.
 */
package messaging;

import app.protobuf.encoding.NumberedEnum;

public enum Platform implements NumberedEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int code;

    Platform(int code) {
        this.code = code;
    }

    @Override
    public final int getNumber() {
        return code;
    }
}
