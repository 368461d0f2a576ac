/*
 * Click handler for the search screen's buttons, with the mode picking the action. Mode 0 runs the
 * search, mode 1 clears the query, and any other value hides the enter button before running the
 * search.
 */
package app.wallpaper.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ralvaza.wallpaper.fragments.SearchedViewFragment;

public final class SearchClickListener implements View.OnClickListener {
    public final SearchedViewFragment fragment;
    public final int mode;

    public SearchClickListener(SearchedViewFragment searchedViewFragment, int i) {
        this.mode = i;
        this.fragment = searchedViewFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        SearchedViewFragment searchedViewFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = SearchedViewFragment.DEFAULT_FLAGS;
                searchedViewFragment.runSearch();
                return;
            case 1:
                // Clearing hides the empty-results layout, empties the input and shows the initial
                // empty state at once. Focusing the input and raising the keyboard waits 200 ms,
                // in SearchFocusRunnable mode 1.
                searchedViewFragment.binding.emptyLayout.setVisibility(8);
                searchedViewFragment.searchInput.setText("");
                new Handler(Looper.getMainLooper()).postDelayed(new SearchFocusRunnable(searchedViewFragment, 1), (long) 200);
                searchedViewFragment.showEmptyState();
                return;
            default:
                searchedViewFragment.binding.enterButton.setVisibility(8);
                searchedViewFragment.runSearch();
                return;
        }
    }
}
