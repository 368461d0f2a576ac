package o1;

import android.util.Log;

/** Shared log helper under its shrunk name: {@link #l} warns with a message followed by a number. */
public final class e0_2 {
    private e0_2() {
    }

    public static void l(String message, int value, String tag) {
        Log.w(tag, message + value);
    }
}
