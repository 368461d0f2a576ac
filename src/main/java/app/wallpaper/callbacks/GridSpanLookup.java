/*
 * Tells a GridLayoutManager how many columns each position spans. viewType, fixed at construction,
 * chooses which fragment class host is cast to and which of its adapters is asked. An item of
 * adapter view type 1 spans 3, and every other item spans 1.
 */
package app.wallpaper.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

import app.browse.GalleryAdapter;
import app.fragment.Fragment;

import com.ralvaza.wallpaper.fragments.CategoryGridFragment;
import com.ralvaza.wallpaper.fragments.FavoritesFragment;
import com.ralvaza.wallpaper.fragments.SearchedViewFragment;
import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;
import com.ralvaza.wallpaper.fragments.mainscreens.HomeGridFragment;
import com.ralvaza.wallpaper.fragments.mainscreens.TrendingFragment;

public class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
	
	public final int viewType;
	public final Fragment host;
	
	public GridSpanLookup(int viewType, Fragment host) {
		this.viewType = viewType;
		this.host = host;
	}
	
	@Override
	public int getSpanSize(int position) {
		switch(viewType)
		{
			case 0:
				return findSpanSize(position, ((CategoryGridFragment) host).adapter);
			case 1:
				return findSpanSize(position, ((FavoritesFragment) host).adapter);
			case 2: 
				return findSpanSize(position, ((SearchedViewFragment) host).adapter);
			case 3: 
				return findSpanSize(position, ((ImageDisplayFragment) host).similarAdapter);
			case 4:
				try {
					// The condition reduces to a span of 3 only for view type 1. Any exception,
					// such as one from a null imageAdapter, falls back to 1.
					return (((HomeGridFragment) host).imageAdapter.getItemViewType(position) == 0 || ((HomeGridFragment) host).imageAdapter.getItemViewType(position) != 1) ? 1 : 3;
				} catch (Exception e) {
					return 1;
				}
			default:
				// Every viewType other than 0 to 4 is treated as a TrendingFragment host.
				return findSpanSize(position, ((TrendingFragment) host).galleryAdapter);
		}
	}
	
	private int findSpanSize(int position, GalleryAdapter adapter){
		// A null adapter or view type 0 gives 1, view type 1 gives 3, and any other type gives 1.
		if (adapter == null || adapter.getItemViewType(position) == 0) return 1;
		return adapter.getItemViewType(position) == 1 ? 3 : 1;
	}
}
