/*
 * Handles the category grid's toolbar menu and its item taps. Reload sets the view model's
 * category to AppConstants.encodedTextE and calls loadCategoryImages(false), and sort opens the
 * sort dialog. A tap first tries an interstitial with an AdCallback of type 0, then a LevelPlay ad
 * through AdEventRouter with type 12, and otherwise opens the item straight away.
 */
package app.wallpaper.callbacks;

import android.view.MenuItem;

import app.browse.OnImageClickListener;
import app.ui.widget.OnMenuItemClickListener;
import app.widget.AdEventRouter;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.fragments.CategoryGridFragment;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.utils.AppConstants;

public class CategoryMenuListener implements OnMenuItemClickListener, OnImageClickListener {
	
	public final CategoryGridFragment fragment;
	
	public CategoryMenuListener(CategoryGridFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public boolean onMenuItemClick(MenuItem menuItem) {
		if (menuItem.getItemId() == R.id.reload_menuid) {
			fragment.viewModel.category = AppConstants.encodedTextE;
			fragment.loadCategoryImages(false);
		} else if (menuItem.getItemId() == R.id.sort_menuid) {
			fragment.showSortDialog();
		}
		// Returns false for every item, including the two handled ones.
		return false;
	}
	
	@Override
	public void onItemClick(int position, final GalleryModel item, final Boolean isFullScreen) {
		fragment.mainActivity.adViewModel.setProgress(1.0F);
		
		// The adapter eligibility check runs only after showRewardedIfReady returns true. If
		// either check is false, the LevelPlay test follows, and a tap that passes neither test
		// opens directly.
		if (fragment.mainActivity.showRewardedIfReady(item) && fragment.adapter.isAdEligible(item.getId())) {
			fragment.mainActivity.showInterstitialAd(new AdCallback(this, position, isFullScreen, 0));
		} else if (fragment.mainActivity.showLevelPlayIfReady(item) && fragment.adapter.isAdEligible(item.getId())) {
			fragment.mainActivity.showLevelPlayAd(new AdEventRouter(this, position, isFullScreen,12));
		} else {
			CategoryGridFragment.openGallery(fragment , position, isFullScreen);
		}
	}
}
