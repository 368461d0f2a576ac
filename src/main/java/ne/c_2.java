package ne;

import java.util.Locale;

/** Library leftover: OkHttp's format helper (US locale). */
public final class c_2 {

    public static String h(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
