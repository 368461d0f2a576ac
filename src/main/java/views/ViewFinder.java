package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * ViewBindings.findChildViewById (androidx.databinding:viewbinding is not served here): the first
 * view with the id below one of rootView's direct children, or null. The other lookup names
 * (ViewLookup, ViewHelpers, UiHelper, ViewUtils, c7.c0_2 ...) forward here.
 */
public final class ViewFinder {
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
