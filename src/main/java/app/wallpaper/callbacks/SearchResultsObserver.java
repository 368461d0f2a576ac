/*
 * LiveData observer for the search screen. Mode 0 receives an integer update and any other mode
 * receives the list of search results. The integer is passed on 200 ms later through a
 * DispatchRunnable. A result list ends the loading shimmer and then either shows an empty or
 * not-found state, or fills the adapter. When filling, it inserts the default gallery item at
 * fixed spacing unless the user is ad free.
 */
package app.wallpaper.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.fragments.SearchedViewFragment;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.utils.AppConstants;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import drawables.DrawableLoader;
import app.runnables.DispatchRunnable;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultsObserver implements Observer {
    public final SearchedViewFragment fragment;
    public final int mode;

    public SearchResultsObserver(SearchedViewFragment searchedViewFragment, int i) {
        this.mode = i;
        this.fragment = searchedViewFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.mode;
        SearchedViewFragment searchedViewFragment = this.fragment;
        switch (i) {
            case 0:
                Integer integer = (Integer) obj;
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(16, this, integer), 200L);
                return;
            default:
                List list = (List) obj;
                ((ShimmerFrameLayout) searchedViewFragment.binding.shimmerLayout).setVisibility(8);
                ((ShimmerFrameLayout) searchedViewFragment.binding.shimmerLayout).stopShimmer();
                ((ShimmerFrameLayout) searchedViewFragment.binding.shimmerLayout).hideShimmer();
                // A null or empty list clears the adapter. With an empty query the initial empty
                // state is shown; otherwise a not-found message appears with the retry link.
                if (list == null || list.size() == 0) {
                    ((ShimmerFrameLayout) searchedViewFragment.binding.shimmerLayout).setVisibility(8);
                    ((ShimmerFrameLayout) searchedViewFragment.binding.shimmerLayout).stopShimmer();
                    ((ShimmerFrameLayout) searchedViewFragment.binding.shimmerLayout).hideShimmer();
                    searchedViewFragment.adapter.clearItems();
                    if (searchedViewFragment.searchInput.getText().length() == 0) {
                        searchedViewFragment.showEmptyState();
                        return;
                    }
                    ((TextView) searchedViewFragment.binding.emptyText).setCompoundDrawablesWithIntrinsicBounds(null, DrawableLoader.getDrawable(searchedViewFragment.mainActivity, R.drawable.ic_baseline_search_off_24), null, null);
                    ((TextView) searchedViewFragment.binding.emptyText).setText("Images Not Available for\nSearched Term");
                    searchedViewFragment.retryText.setVisibility(0);
                    ((RelativeLayout) searchedViewFragment.binding.emptyLayout).setVisibility(0);
                    return;
                }
                ((RelativeLayout) searchedViewFragment.binding.emptyLayout).setVisibility(8);
                // galleryItems keeps the list without placeholders; only the copy passed to the
                // adapter gets them.
                searchedViewFragment.galleryItems = list;
                ArrayList arrayList2 = new ArrayList(list);
                // Insert the ad placeholder item every 54 entries
                if (!WallpaperUtils.isAdFree(searchedViewFragment.mainActivity.prefs) && arrayList2.size() >= 60 && !((GalleryModel) arrayList2.get(54)).getId().equals(AppConstants.defaultGallery.getId())) {
                    // Placeholders are added only for lists of at least 60 items, and not when the
                    // item at index 54 already has the placeholder's id.
                    int i3 = 54;
                    // The loop bound is the original list size, while inserts go into the copy.
                    // Each later slot moves up by one to allow for the item already inserted. For
                    // example, 120 results get placeholders at 54 and 109, and the loop stops at
                    // 163.
                    while (i3 < list.size()) {
                        if (i3 != 54) {
                            i3++;
                        }
                        arrayList2.add(i3, AppConstants.defaultGallery);
                        i3 += 54;
                    }
                }
                searchedViewFragment.adapter.setItems(arrayList2);
                return;
        }
    }
}
