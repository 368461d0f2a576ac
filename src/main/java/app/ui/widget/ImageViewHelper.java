/*
 * Manages an ImageView's image and its tint, both when reading layout attributes and when the tint
 * is applied again later. loadFromAttributes sets the image from attribute index 1 if the view has
 * none, then passes the tint list and tint mode attributes to s0.g_2, and on API 21 sets the
 * current drawable again so the change shows. applySupportImageTint reads the view's tint list and
 * mode back through s0.g_2 on API 21 and applies them with x_2.e. When neither is set, or on other
 * versions, it applies supportBackgroundTint instead, if present.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.ui.widget.q3_2;
import app.ui.widget.r1_2;
import app.ui.widget.x_2;

public final class ImageViewHelper {
    public int state = 0;

    public final ImageView imageView;
    /**
     * Created lazily on the first API 21 call and reused afterwards.
     */
    public q3_2 supportImageTint;
    public q3_2 supportBackgroundTint;

    public ImageViewHelper(ImageView imageView) {
        this.imageView = imageView;
    }

    public final void applySupportImageTint() {
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            r1_2.a(drawable);
        }
        if (drawable != null) {
            int sdk = Build.VERSION.SDK_INT;
            // On API 21 the view's own tint is applied to the drawable by hand.
            if (sdk <= 21 && sdk == 21) {
                if (supportImageTint == null) {
                    supportImageTint = new q3_2();
                }
                q3_2 supportImageTint = this.supportImageTint;
                // All four fields are reset before refilling, so a tint list or mode the view no
                // longer has is not applied again.
                supportImageTint.d = null;
                supportImageTint.c = false;
                supportImageTint.e = null;
                supportImageTint.b = false;
                ColorStateList imageTintList = s0.g_2.a(imageView);
                if (imageTintList != null) {
                    supportImageTint.c = true;
                    supportImageTint.d = imageTintList;
                }
                PorterDuff.Mode imageTintMode = s0.g_2.b(imageView);
                if (imageTintMode != null) {
                    supportImageTint.b = true;
                    supportImageTint.e = imageTintMode;
                }
                // With neither flag set there is no return, so control falls through to
                // supportBackgroundTint.
                if (supportImageTint.c || supportImageTint.b) {
                    x_2.e(drawable, supportImageTint, imageView.getDrawableState());
                    return;
                }
            }
            q3_2 supportBackgroundTint = this.supportBackgroundTint;
            if (supportBackgroundTint != null) {
                x_2.e(drawable, supportBackgroundTint, imageView.getDrawableState());
            }
        }
    }

    // Reads the drawable and tint attributes of the view.
    public final void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        Context context = imageView.getContext();
        int[] attrs = f.a_2.f;
        g.c_2 attributes = g.c_2.L(context, attributeSet, attrs, defStyleAttr);
        p0.a1_2.o(imageView, imageView.getContext(), attrs, attributeSet, (TypedArray) attributes.c, defStyleAttr);
        try {
            Drawable drawable = imageView.getDrawable();
            if (drawable == null) {
                // -1 marks a missing attribute; a drawable already on the view takes precedence
                // over this one.
                int resourceId = attributes.D(1, -1);
                if (resourceId != -1) {
                    drawable = c7.c0_2.f(imageView.getContext(), resourceId);
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable);
                    }
                }
            }
            if (drawable != null) {
                r1_2.a(drawable);
            }
            if (attributes.H(2)) {
                ColorStateList tintList = attributes.t(2);
                int sdk = Build.VERSION.SDK_INT;
                s0.g_2.c(imageView, tintList);
                // On API 21 the image is set again so that the tint takes effect.
                if (sdk == 21) {
                    Drawable current = imageView.getDrawable();
                    // The reset happens only when the view reports a tint list; a stateful
                    // drawable first gets the view's current state so it matches when set back.
                    if (current != null && s0.g_2.a(imageView) != null) {
                        if (current.isStateful()) {
                            current.setState(imageView.getDrawableState());
                        }
                        imageView.setImageDrawable(current);
                    }
                }
            }
            if (attributes.H(3)) {
                PorterDuff.Mode tintMode = r1_2.c(attributes.B(3, -1), null);
                int sdk = Build.VERSION.SDK_INT;
                s0.g_2.d(imageView, tintMode);
                // Same API 21 reset as for the tint list, still gated on a tint list being
                // present, so a tint mode alone does not trigger it.
                if (sdk == 21) {
                    Drawable current = imageView.getDrawable();
                    if (current != null && s0.g_2.a(imageView) != null) {
                        if (current.isStateful()) {
                            current.setState(imageView.getDrawableState());
                        }
                        imageView.setImageDrawable(current);
                    }
                }
            }
        } finally {
            // In finally so attributes.N() runs even when reading an attribute or setting the
            // drawable throws.
            attributes.N();
        }
    }
}
