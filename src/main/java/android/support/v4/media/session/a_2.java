package android.support.v4.media.session;

/**
 * Shrunk string helper; p joins its two parts (ScarLabel builds "UnityScar" + the SDK name).
 */
public final class a_2 {
    private a_2() {
    }

    public static String p(String prefix, String suffix) {
        return prefix + suffix;
    }
}
