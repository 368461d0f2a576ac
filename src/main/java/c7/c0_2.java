package c7;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

/** ViewBindings.findChildViewById (see views.ViewFinder) (d) and ContextCompat.getDrawable (f) under their shrunk names. */
public final class c0_2 {
    public static View d(View rootView, int id) {
        return views.ViewFinder.findChildViewById(rootView, id);
    }

    public static Drawable f(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
