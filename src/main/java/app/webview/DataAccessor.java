/*
 * Holds a message payload tagged by type, 0 for a string and 1 for binary data, together with an
 * array of accompanying values. getString returns the string only for type 0.
 */
package app.webview;

import com.google.android.gms.internal.measurement.z4_2;

import java.util.Objects;

public final class DataAccessor {
    public final int type;
    public final String string;
    public final z4_2[] values;

    public DataAccessor(String str, z4_2[] values) {
        type = 0;
        string = str;
        this.values = values;
    }

    /**
     * Rejects a null array with NullPointerException; string stays null for this type.
     */
    public DataAccessor(byte[] bytes, z4_2[] values) {
        Objects.requireNonNull(bytes);
        type = 1;
        string = null;
        this.values = values;
    }

    public final String getString() {
        int i = type;
        String str = "Wrong data accessor type detected. ";
        // Any type other than 0 throws IllegalStateException.
        switch (i) {
            case 0:
                return string;
            case 1:
                throw new IllegalStateException(str + (i != 0 ? i != 1 ? "Unknown" : "ArrayBuffer" : "String") + " expected, but got " + "String");

            default:
                throw new IllegalStateException(str + (i != 0 ? i != 1 ? "Unknown" : "ArrayBuffer" : "String") + " expected, but got " + "String");
        }
    }
}
