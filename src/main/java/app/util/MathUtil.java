package app.util;

/** String helpers. */
public final class MathUtil {
    private MathUtil() {
    }

    public static String concat(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}
