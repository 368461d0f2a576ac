package viewutil;

import android.view.View;

/** ViewBindings.findChildViewById (see views.ViewFinder) under the name the screens use. */
public final class ViewLookup {
    public static View findChild(View rootView, int id) {
        return views.ViewFinder.findChildViewById(rootView, id);
    }
}
