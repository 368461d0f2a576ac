/*
 * Event kinds with explicit numeric codes; getNumber returns the stored code rather than the
 * ordinal, so reordering constants keeps numbers unchanged.
 */
package messaging;

import app.protobuf.encoding.NumberedEnum;

public enum EventType implements NumberedEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int code;

    EventType(int code) {
        this.code = code;
    }

    @Override
    public final int getNumber() {
        return code;
    }
}
