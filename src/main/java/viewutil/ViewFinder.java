package viewutil;

import android.view.View;

/** ViewBindings.findChildViewById (see views.ViewFinder) under the name the screens use. */
public final class ViewFinder {
    public static View find(View rootView, int id) {
        return views.ViewFinder.findChildViewById(rootView, id);
    }
}
