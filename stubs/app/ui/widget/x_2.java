package app.ui.widget;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatDrawableManager;

/**
 * Stands in for an appcompat internal (AppCompatDrawableManager.tintDrawable is package-private):
 * e tints the drawable for the given state from the tint info, or clears its filter when the info
 * holds neither a list nor a mode.
 */
public final class x_2 {
    private x_2() {
    }

    public static void e(Drawable drawable, q3_2 tint, int[] state) {
        if (tint.c || tint.b) {
            ColorStateList list = tint.c ? tint.d : null;
            PorterDuff.Mode mode = tint.b ? tint.e : PorterDuff.Mode.SRC_IN;
            if (list == null || mode == null) {
                drawable.clearColorFilter();
                return;
            }
            int color = list.getColorForState(state, 0);
            drawable.setColorFilter(AppCompatDrawableManager.getPorterDuffColorFilter(color, mode));
        } else {
            drawable.clearColorFilter();
        }
    }
}
