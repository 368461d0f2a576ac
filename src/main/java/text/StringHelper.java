package text;

/** Merged app helper: string builders. */
public final class StringHelper {
    private StringHelper() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** first followed by second. */
    public static String concat(String first, String second) {
        return first + second;
    }
}
