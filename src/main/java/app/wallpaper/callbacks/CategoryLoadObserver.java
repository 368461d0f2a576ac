/*
 * Reacts to category grid LiveData in one of two modes fixed at construction. Mode 0 takes a page
 * index: a changed index is stored on the view model, and a DispatchRunnable with code 13 is
 * posted 200 ms later. Any other mode takes the loaded GalleryModel list. It stops the refresh and
 * shimmer indicators, clears isLoading and shows the error view for a null or empty list. For any
 * non-null list, it hands the adapter a copy, with the default gallery item inserted at fixed
 * intervals when the conditions hold.
 */
package app.wallpaper.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.runnables.DispatchRunnable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralvaza.wallpaper.fragments.CategoryGridFragment;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.utils.AppConstants;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryLoadObserver implements Observer {
	
	public final CategoryGridFragment fragment;
	public final int mode;
	
	public CategoryLoadObserver(CategoryGridFragment fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}
	
	@Override
	public void onChanged(Object data)
	{
		switch (mode)
		{
			case 0: {
				Integer pageIndex = (Integer) data;
				// A repeated emission of the current page does nothing, so each page change is
				// dispatched once.
				if (fragment.viewModel.page != pageIndex) {
					fragment.viewModel.page = pageIndex;
					new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(13, this, pageIndex), 200);
				}
			} break;
			
			default: {
				List<GalleryModel> items = (List<GalleryModel>) data;
				((SwipeRefreshLayout) fragment.binding.swipeRefresh).setRefreshing(false);
				((ShimmerFrameLayout) fragment.binding.shimmer).setVisibility(View.GONE);
				((ShimmerFrameLayout) fragment.binding.shimmer).stopShimmer();
				((ShimmerFrameLayout) fragment.binding.shimmer).hideShimmer();
				fragment.isLoading = false;
				((LinearLayout) fragment.errorBinding.root).setVisibility(View.GONE);
				
				if (items != null) {
					
					if (fragment.sortOption != null) {
						fragment.sortOption.getCategory();
					}
					
					if (items.size() > 0) {
						((LinearLayout) fragment.errorBinding.root).setVisibility(View.GONE);
					} else {
						// An empty list clears the adapter and shows the error view, yet still
						// falls through to setItems with an empty copy below.
						fragment.adapter.clearItems();
						((LinearLayout) fragment.errorBinding.root).setVisibility(View.VISIBLE);
					}
					
					// Copied so the inserts below do not change the list the LiveData delivered.
					List<GalleryModel> galleryItems = new ArrayList<>(items);
					
					// Insert the default gallery item at intervals of 54 entries
					if (!WallpaperUtils.getBooleanSetting(fragment.mainActivity.prefs) && galleryItems.size() >= 60 && !galleryItems.get(54).getId().equals(AppConstants.defaultGallery.getId())) {
						// Runs only when the boolean setting is off, at least 60 items arrived and
						// position 54 is not already the default item. The bound uses the original
						// size while indexes shift. For 200 items the inserts land at 54, 109 and
						// 164, because each later index is bumped by one for the item already
						// added, leaving 54 original items between defaults. The next step, 218,
						// ends the loop.
						for (int adIndex = 54; adIndex < items.size(); adIndex += 54) {
							if (adIndex != 54) {
								adIndex++;
							}
							galleryItems.add(adIndex, AppConstants.defaultGallery);
						}
					}
					fragment.adapter.setItems(galleryItems);
				} else {
					fragment.adapter.clearItems();
					((LinearLayout) fragment.errorBinding.root).setVisibility(View.VISIBLE);
				}
			}
		}
	}
	
}
