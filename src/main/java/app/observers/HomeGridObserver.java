/*
 * Observes LiveData for the home grid, with type choosing the behavior: 0 handles page changes and
 * any other value renders a new image list. A changed page is stored on the view model, and a
 * follow-up is posted after a delay. A list update stops the loading UI, may store the list in the
 * database, and fills the adapter, adding placeholder entries for non-premium users.
 */
package app.observers;

import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.google.android.gms.internal.measurement.v5_2;
import com.ralvaza.wallpaper.fragments.mainscreens.HomeGridFragment;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.utils.AppConstants;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import handlers.PostedRunnable;

import java.util.ArrayList;
import java.util.List;

import dbtasks.InsertTask;
import completables.ObservableTask;
import schedulers.SchedulerHolder;
import subscribers.ErrorConsumer;

public final class HomeGridObserver implements Observer {
	public final HomeGridFragment fragment;
	public final int type;

	public HomeGridObserver(HomeGridFragment fragment, int type) {
		this.type = type;
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object o) {
		int i = type;
		HomeGridFragment fragment = this.fragment;
		switch (i) {
			case 0:
				Integer integer = (Integer) o;
				// Only a page that differs is stored, and it triggers PostedRunnable type 28 on
				// the main looper 200 ms later.
				if (fragment.viewModel.page != integer.intValue()) {
					fragment.viewModel.page = integer;
					new Handler(Looper.getMainLooper()).postDelayed(new PostedRunnable(28, this, integer), 200L);
					return;
				}
				return;
			default:
				List list = (List) o;
				fragment.gridBinding.swipeRefreshLayout.setRefreshing(false);
				fragment.gridBinding.loadingView.setVisibility(8);
				fragment.gridBinding.loadingView.stopShimmer();
				fragment.gridBinding.loadingView.hideShimmer();
				fragment.isLoading = Boolean.FALSE;
				((LinearLayout) fragment.errorBinding.root).setVisibility(8);
				if (list != null) {
					// While fewer than 500 images are stored, the list is inserted on the io
					// scheduler and the videos are loaded as well.
					if (fragment.viewModel.countGalleryImages() < 500) {
						v5_2 repository = fragment.viewModel.repository;
						repository.getClass();
						InsertTask insertTask = new InsertTask(repository, list, 2);
						new ObservableTask(insertTask).subscribeOn(SchedulerHolder.io).subscribe(new ErrorConsumer());
						fragment.viewModel.loadVideos();
					}
					// An empty list clears the adapter and shows the error view, but setItems
					// below still runs with the empty copy.
					if (list.size() > 0) {
						((LinearLayout) fragment.errorBinding.root).setVisibility(8);
					} else {
						fragment.imageAdapter.clearItems();
						((LinearLayout) fragment.errorBinding.root).setVisibility(0);
					}
					ArrayList arrayList;
					arrayList = new ArrayList(list);
					// Insert the placeholder item every 54 entries
					if (!WallpaperUtils.isPremium(fragment.mainActivity.prefs) && arrayList.size() >= 60 && !((GalleryModel) arrayList.get(54)).getId().equals(AppConstants.defaultGallery.getId())) {
						// Needs at least 60 items and no placeholder already at index 54. After
						// the first insert, i2 is raised once more to step past the item just
						// added. With 120 items: insert at 54, i2=108→109, insert at 109, i2=163
						// ends the loop; the bound is the original list size.
						int i2 = 54;
						while (i2 < list.size()) {
							if (i2 != 54) {
								i2++;
							}
							arrayList.add(i2, AppConstants.defaultGallery);
							i2 += 54;
						}
					}
					fragment.imageAdapter.setItems(arrayList);
					return;
				}
				// A null list clears the adapter and shows the error view.
				fragment.imageAdapter.clearItems();
				((LinearLayout) fragment.errorBinding.root).setVisibility(0);
				return;
		}
	}
}
