package app.ui.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.ralvaza.wallpaper.fragments.SearchedViewFragment;

/**
 * With type 0, every editor action submits the SearchView's query and is consumed. Otherwise only
 * IME_ACTION_DONE runs the search.
 */
public final class EditorActionHandler
        implements TextView.OnEditorActionListener {
    public final Object target;  // SearchView or SearchedViewFragment
    public final int type;       // 0 = SearchView path, else = SearchedViewFragment path

    public EditorActionHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (type == 0) {
            ((SearchView) target).setQuery(((SearchView) target).getQuery(), true);
            return true;
        }
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            SearchedViewFragment fragment = (SearchedViewFragment) target;
            int defaultFlags = SearchedViewFragment.DEFAULT_FLAGS;
            fragment.runSearch();
            return true;
        }
        // Other actions return false, so the default editor handling still runs.
        return false;
    }
}
