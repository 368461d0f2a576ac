/*
 * Handles androidx Observer callbacks for GridVideosFragment, and the type fixed at construction
 * picks one of two roles. Type 0 receives a page number, stores it in the fragment's view model
 * and, 200 ms later on the main thread, hands it to DispatchRunnable with action 26. Any other
 * type receives the loaded item list. It stores the list in the background while the view model
 * holds fewer than 100 items, updates the adapter and the error view, and then ends the loading
 * state.
 */
package app.observers;

import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.ralvaza.wallpaper.fragments.mainscreens.GridVideosFragment;

import app.runnables.DispatchRunnable;
import app.deferred.GalleryAdapter;
import videotasks.InsertTask;
import reactive.ObservableTask;
import schedulers.SchedulerHolder;
import subscribers.ErrorConsumer;

import java.util.List;

public final class GridVideosObserver implements Observer {
    public final int type;
    public final GridVideosFragment fragment;

    public GridVideosObserver(GridVideosFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (type) {
            case 0:
                Integer num = (Integer) object;
                // Repeated emissions of the page that is already current return early, so the
                // delayed dispatch runs once per page change.
                if (fragment.viewModel.currentPage == num.intValue()) {
                    return;
                }
                fragment.viewModel.currentPage = num;
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable
(26, this, num), 200L);
                return;
            default:
                List list = (List) object;
                String valueOf = String.valueOf(list == null);
                fragment.gridBinding.swipeRefresh.setRefreshing(false);
                if (list != null) {
                    // The insert is skipped once the view model reports 100 or more items; it runs
                    // on SchedulerHolder.scheduler, with failures going to ErrorConsumer.
                    if (fragment.viewModel.itemCount() < 100) {
                        InsertTask insertTask = new InsertTask(
                            fragment.viewModel.repository, list, 1);
                        new ObservableTask(
                            insertTask)
                            .subscribeOn(
                                SchedulerHolder.scheduler)
                            .subscribe(new ErrorConsumer());
                    }
                    // A non-empty list and an empty one give the error root different visibility
                    // values, and the empty case first clears the adapter's old items.
                    if (list.size() > 0) {
                        ((LinearLayout)
                            fragment.errorBinding.root)
                            .setVisibility(8);
                    } else {
                        GalleryAdapter
                            galleryAdapter =
                            fragment.videoAdapter;
                        List list2 = galleryAdapter.items;
                        if (list2 != null) {
                            list2.clear();
                        }
                        galleryAdapter.notifyChanged();
                        ((LinearLayout) fragment.errorBinding.root).setVisibility(0);
                    }
                    GalleryAdapter galleryAdapter2 = fragment.videoAdapter;
                    galleryAdapter2.items = list;
                    galleryAdapter2.notifyChanged();
                    fragment.videoAdapter.notifyChanged();
                } else {
                    // A null list is handled like an empty result: the old items are cleared, the
                    // adapter is notified, and the error root gets the same visibility value as in
                    // the empty-list case.
                    GalleryAdapter
                        galleryAdapter3 =
                        fragment.videoAdapter;
                    List list3 = galleryAdapter3.items;
                    if (list3 != null) {
                        list3.clear();
                    }
                    galleryAdapter3.notifyChanged();
                    ((LinearLayout) fragment.errorBinding.root).setVisibility(0);
                }
                // Every list outcome ends by stopping and resetting the progress view and clearing
                // isLoading, so the fragment can start another load.
                fragment.gridBinding.progressView.setVisibility(8);
                fragment.gridBinding.progressView.hide();
                fragment.gridBinding.progressView.reset();
                fragment.isLoading = false;
                return;
        }
    }
}
