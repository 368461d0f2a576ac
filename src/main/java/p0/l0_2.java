package p0;

import android.view.View;

import androidx.core.view.ViewCompat;

/** androidx.core's ViewCompat attachment check under its shrunk name: b is isAttachedToWindow. */
public final class l0_2 {
    private l0_2() {
    }

    public static boolean b(View view) {
        return ViewCompat.isAttachedToWindow(view);
    }
}
