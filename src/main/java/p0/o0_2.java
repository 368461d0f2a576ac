/*
 * Static shortcut that returns a view's elevation through ViewCompat.
 */
package p0;

import android.view.View;

import androidx.core.view.ViewCompat;

/** ViewCompat: i = getElevation. */
public final class o0_2 {

    public static float i(View view) {
        return ViewCompat.getElevation(view);
    }
}
