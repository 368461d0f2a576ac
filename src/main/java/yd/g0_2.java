package yd;

import android.os.Handler;
import android.os.Looper;

/** Library leftover: the default delay, on the main looper. */
public final class g0_2 implements j0_2 {
    public static final g0_2 a = new g0_2();

    @Override
    public void w(long timeMillis, k_2 continuation) {
        new Handler(Looper.getMainLooper()).postDelayed(continuation::resume, timeMillis);
    }
}
