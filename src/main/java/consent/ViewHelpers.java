package consent;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

/** ViewBindings.findChildViewById (see views.ViewFinder) and ContextCompat.getDrawable under the names the activity uses. */
public final class ViewHelpers {
    public static View findChildView(View rootView, int id) {
        return views.ViewFinder.findChildViewById(rootView, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
