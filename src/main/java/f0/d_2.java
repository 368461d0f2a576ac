/*
 * Loads a drawable by resource id through ContextCompat, which chooses the right call for the
 * running platform.
 */
package f0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** ContextCompat.getDrawable under its shrunk name b. */
public final class d_2 {
    public static Drawable b(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
