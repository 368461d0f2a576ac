package util;

/** app.util.MathUtil under the name the live wallpaper engine imports. */
public final class MathUtil {
    private MathUtil() {
    }

    public static float mapRange(float value, float base, float steps, float offset) {
        return app.util.MathUtil.mapRange(value, base, steps, offset);
    }

    public static String join(String... parts) {
        return app.util.MathUtil.join(parts);
    }
}
