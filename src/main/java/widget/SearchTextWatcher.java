package widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ralvaza.wallpaper.fragments.SearchedViewFragment;

/**
 * Merged text watcher; the id picks what a change does. 3: the search box of the search screen -
 * with text in it the close and enter buttons show, an empty box hides both.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final Object owner;
    public final int id;

    public SearchTextWatcher(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        if (id == 3) {
            SearchedViewFragment fragment = (SearchedViewFragment) owner;
            int visibility = text.length() > 0 ? View.VISIBLE : View.GONE;
            fragment.binding.e.setVisibility(visibility);
            fragment.binding.f.setVisibility(visibility);
        }
    }
}
