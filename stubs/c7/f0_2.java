// Stand-in for the User Messaging Platform's main-thread utility under its shrunk name c7.f0_2:
// the field a is the main-thread handler, the method a() checks that the caller is on it.
package c7;

import android.os.Handler;
import android.os.Looper;

public final class f0_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());

    private f0_2() {
    }

    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
