/*
 * Static forwarders to ImageViewCompat that hold no state; the private constructor blocks
 * instances. The tint list and tint mode are separate properties, so setting one through c or d
 * keeps the other, and a null tint list removes the tint.
 */
package s0;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

/**
 * androidx.core's ImageViewCompat under its shrunk names: a/b read the image tint list/mode,
 * c/d set them.
 */
public final class g_2 {
    private g_2() {
    }

    public static ColorStateList a(ImageView view) {
        return ImageViewCompat.getImageTintList(view);
    }

    public static PorterDuff.Mode b(ImageView view) {
        return ImageViewCompat.getImageTintMode(view);
    }

    public static void c(ImageView view, ColorStateList tintList) {
        ImageViewCompat.setImageTintList(view, tintList);
    }

    public static void d(ImageView view, PorterDuff.Mode mode) {
        ImageViewCompat.setImageTintMode(view, mode);
    }
}
