/*
 * Observes LiveData for a TrendingFragment in one of two modes chosen by kind. Kind 0 reacts to a
 * new grid column count. Any other kind applies a new list of gallery models to the adapter,
 * resets the loading and error views, and may insert the default gallery item as a placeholder at
 * fixed intervals. Both modes change the fragment's views and view model directly.
 */
package app.observers;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.ralvaza.wallpaper.fragments.mainscreens.TrendingFragment;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.utils.AppConstants;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import java.util.ArrayList;
import java.util.List;

public final class TrendingObserver implements Observer {
    public final int kind;
    public final TrendingFragment fragment;

    public TrendingObserver(TrendingFragment fragment, int i) {
        kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        TrendingFragment fragment = this.fragment;

        switch ((int) kind) {
            case 0:
                Integer newColumnCount = (Integer) obj;
                // Only a changed count is stored and acted on. The follow-up runs 200 ms later on
                // the main looper through a DispatchRunnable that carries the new count.
                if (fragment.viewModel.columnCount != newColumnCount.intValue()) {
                    fragment.viewModel.columnCount = newColumnCount;
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(0, this, newColumnCount), 200L);
                }
                return;

            default:
                List galleryModels = (List) obj;
                String tag = fragment.tag;

                // Loading and error UI are reset before the result is inspected, so each result
                // starts with the error layout hidden.
                fragment.binding.swipeRefresh.setRefreshing(false);
                fragment.binding.loadingView.setVisibility(View.GONE);
                fragment.binding.loadingView.stopLoading();
                fragment.binding.loadingView.hideLoading();
                fragment.viewModel.isLoading = false;
                ((LinearLayout) fragment.errorLayoutBinding.errorLayout).setVisibility(View.GONE);

                // ---- process data ----
                if (galleryModels != null) {
                    // Show the error layout when the list is empty
                    if (galleryModels.size() > 0) {
                        ((LinearLayout) fragment.errorLayoutBinding.errorLayout).setVisibility(View.GONE);
                    } else {
                        // An empty list clears the adapter and shows the error layout, and the
                        // empty list is still passed to setItems below.
                        fragment.galleryAdapter.clear();
                        ((LinearLayout) fragment.errorLayoutBinding.errorLayout).setVisibility(View.VISIBLE);
                    }

                    // Insert the placeholder item every 54 entries, counting the ones already inserted
                    List<GalleryModel> galleryWithAds = new ArrayList<>(galleryModels);
                    // Placeholders are added only when the boolean setting is off, the list has at
                    // least 60 items and item 54 is not already the default gallery.
                    if (!WallpaperUtils.getBooleanSetting(fragment.mainActivity.prefs) && galleryWithAds.size() >= 60
                            && !galleryWithAds.get(54).getId().equals(AppConstants.defaultGallery.getId())) {
                        // The loop bound uses the original size while indices shift after each
                        // insert. For 120 items it inserts at 54; i then becomes 108, is bumped to
                        // 109 to step past the first placeholder, and an insert follows there.
                        // Each placeholder so follows 54 original items.
                        for (int i = 54; i < galleryModels.size(); i += 54) {
                            if (i != 54) {
                                i++;
                            }
                            galleryWithAds.add(i, AppConstants.defaultGallery);
                        }
                    }
                    // The adapter receives the copy with placeholders, never the observed list
                    // itself.
                    fragment.galleryAdapter.setItems(galleryWithAds);
                } else {
                    // Reset gallery adapter
                    fragment.galleryAdapter.clear();
                    ((LinearLayout) fragment.errorLayoutBinding.errorLayout).setVisibility(View.VISIBLE);
                }

                // ---- end of process data ----
                fragment.binding.loadingView.setVisibility(View.GONE);
                fragment.binding.loadingView.stopLoading();
                fragment.binding.loadingView.hideLoading();
                fragment.viewModel.isLoading = false;
                return;
        }
    }
}
