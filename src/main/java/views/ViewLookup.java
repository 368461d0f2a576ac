package views;

import android.view.View;

/** ViewBindings.findChildViewById (see views.ViewFinder) under the names the screens use. */
public final class ViewLookup {
    public static View find(View rootView, int id) {
        return views.ViewFinder.findChildViewById(rootView, id);
    }

    public static View findChildViewById(View rootView, int id) {
        return views.ViewFinder.findChildViewById(rootView, id);
    }
}
