package bindings;

import android.view.View;

/** ViewBindings.findChildViewById under the name the filters screen uses (see views.ViewFinder). */
public final class ViewBindings {
    public static View findChildViewById(View rootView, int id) {
        return views.ViewFinder.findChildViewById(rootView, id);
    }
}
