package b4;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.util.Util;

/** Glide's Util under its shrunk name: a() asserts the main thread, f() is the main-thread handler. */
public final class p_2 {
    private static volatile Handler mainHandler;

    public static void a() {
        Util.assertMainThread();
    }

    public static Handler f() {
        if (mainHandler == null) {
            synchronized (p_2.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }
}
