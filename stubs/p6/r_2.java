// Stand-in for Play Core's internal logger under its shrunk name p6.r_2: b is the tag prefix.
package p6;

import android.util.Log;

import java.util.Locale;

public class r_2 {
    public final String b;

    public r_2(String tag) {
        this.b = tag;
    }

    public void a(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", b(b, format, args));
        }
    }

    public static String b(String tag, String format, Object[] args) {
        String message = args.length > 0 ? String.format(Locale.US, format, args) : format;
        return tag + " : " + message;
    }
}
