package app.util;

/** String helpers. */
public final class MathUtil {
    private MathUtil() {
    }

    public static String concat(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    /**
     * Maps a playback speed to the position of the speed seek bar: value = base + (position -
     * offset) / steps, so 1.0 maps to the offset.
     */
    public static float mapRange(float value, float base, float steps, float offset) {
        return (value - base) * steps + offset;
    }

    public static String join(String... parts) {
        return String.join("", parts);
    }
}
