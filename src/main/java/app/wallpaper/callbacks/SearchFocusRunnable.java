/*
 * A delayed UI task for the search screen. Mode 0 smooth-scrolls the result list back to the top,
 * and any other mode focuses the search box and opens the soft keyboard. Both branches swallow
 * every exception, because requireContext and requireActivity throw if the fragment is no longer
 * attached when the task runs.
 */
package app.wallpaper.callbacks;

import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a0_2;
import androidx.recyclerview.widget.d0_2;

import com.ralvaza.wallpaper.fragments.SearchedViewFragment;

public final class SearchFocusRunnable implements Runnable {
    public final SearchedViewFragment fragment;
    public final int mode;

    public SearchFocusRunnable(SearchedViewFragment searchedViewFragment, int i) {
        this.mode = i;
        this.fragment = searchedViewFragment;
    }

    @Override
    public final void run() {
        int i = this.mode;
        SearchedViewFragment searchedViewFragment = this.fragment;
        switch (i) {
            case 0:
                try {
                    // Smooth-scroll the results back to the first item
                    a0_2 scroller = new d0_2(this, searchedViewFragment.requireContext(), 6);
                    scroller.a = 0;
                    ((RecyclerView) searchedViewFragment.binding.recyclerView).getLayoutManager().startSmoothScroll(scroller);
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                try {
                    // Focus is requested first so the keyboard targets the search input.
                    // toggleSoftInput(2, 1) passes SHOW_FORCED as the show flag and
                    // HIDE_IMPLICIT_ONLY as the hide flag.
                    searchedViewFragment.searchInput.requestFocus();
                    ((InputMethodManager) searchedViewFragment.requireActivity().getSystemService("input_method")).toggleSoftInput(2, 1);
                    return;
                } catch (Exception unused2) {
                    return;
                }
        }
    }
}
