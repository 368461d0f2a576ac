/*
 * Observer whose kind decides how each new value updates its fragment. The four uses are attaching
 * a DialogFragment's view to its dialog, delaying an integer for later dispatch, reflecting a
 * video download's progress, and filling a category list. The fragment field is cast to the class
 * each branch needs, so kind and fragment must agree at construction. The download and category
 * branches also write shared state in view models, preferences and PlaybackState.
 */
package app.fragment;

import adapters.CategoryAdapter;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;

import async.ActionCompletable;
import com.google.android.gms.internal.measurement.v5_2;
import com.ralvaza.wallpaper.fragments.livescreens.VideoDisplayUsingViewPager2Fragment;
import com.ralvaza.wallpaper.fragments.mainscreens.CategoriesFragment;
import com.ralvaza.wallpaper.models.DownloadModel;
import com.ralvaza.wallpaper.models.live.GalleryVideosModel;
import com.ralvaza.wallpaper.utils.AppConstants;
import compat.ProgressCompat;
import app.runnables.DispatchRunnable;
import helpers.PlaybackState;
import helpers.PrefKeys;
import helpers.StorageDirs;
import observer.EmptyObserver;
import repository.RepositoryAction;
import scheduler.Schedulers;
import snackbar.SnackbarHelper;
import app.livevideo.listener.VideoActionRunnable;
import app.analytics.WallpaperHelper;

import java.util.List;

public final class FragmentObserver implements Observer {
    /**
     * 0 means dialog view, 1 means delayed integer, 2 means download progress, and any other value
     * means category list.
     */
    public final int kind;
    public final Fragment fragment;

    public FragmentObserver(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                androidx.lifecycle.w_2 lifecycleOwner = (androidx.lifecycle.w_2) obj;
                // A null value, or a fragment that does not show as a dialog, leaves everything
                // unchanged.
                if (lifecycleOwner != null) {
                    DialogFragment dialogFragment = (DialogFragment) fragment;
                    if (dialogFragment.showsDialog) {
                        View viewRequireView = dialogFragment.requireView();
                        if (viewRequireView.getParent() != null) {
                            // The view must not already have a parent, because it is about to
                            // become the dialog's content view.
                            throw new IllegalStateException("DialogFragment can not be attached to a container view");
                        }
                        // If the dialog has not been created yet, the branch returns without
                        // attaching the view.
                        if (dialogFragment.dialog != null) {
                            if (Log.isLoggable("FragmentManager", 3)) {
                                Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.dialog);
                            }
                            dialogFragment.dialog.setContentView(viewRequireView);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Integer num = (Integer) obj;
                // The value is wrapped with this observer in a DispatchRunnable with code 15 and
                // run 200 ms later on the main looper.
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(15, this, num), 200L);
                return;
            case 2:
                final DownloadModel downloadModel = (DownloadModel) obj;
                // -100 is ignored before any other check, so it neither updates the dialog nor
                // clears the downloading flag.
                if (downloadModel.getProgress() == -100) {
                    return;
                }
                VideoDisplayUsingViewPager2Fragment videoDisplayUsingViewPager2Fragment = (VideoDisplayUsingViewPager2Fragment) fragment;
                Dialog dialog2 = videoDisplayUsingViewPager2Fragment.downloadDialog;
                // Progress is shown only while the download dialog is visible; otherwise the path
                // below marks the download as stopped.
                if (dialog2 != null && dialog2.isShowing()) {
                    // 1000 marks completion here: the dialog closes, the progress is set to 1.0f,
                    // PlaybackState records the download and the current page's video id is saved.
                    if (downloadModel.getProgress() == 1000) {
                        videoDisplayUsingViewPager2Fragment.downloadDialog.dismiss();
                        videoDisplayUsingViewPager2Fragment.mainActivity.adViewModel.setProgress(1.0f);
                        PlaybackState.downloadComplete = Boolean.TRUE;
                        SharedPreferences.Editor editorEdit = videoDisplayUsingViewPager2Fragment.mainActivity.prefs.edit();
                        // The id comes from videoList at the pager's current index, so the list
                        // and the pager position must still match.
                        editorEdit.putString(PrefKeys.downloadedVideoId, ((GalleryVideosModel) videoDisplayUsingViewPager2Fragment.videoList.get(videoDisplayUsingViewPager2Fragment.viewPager.getCurrentItem())).getId());
                        editorEdit.apply();
                        // With the auto changer active, a VideoActionRunnable with code 4 is
                        // posted; otherwise the storage directories are ensured instead.
                        if (WallpaperHelper.isAutoChangerActive(videoDisplayUsingViewPager2Fragment.mainActivity, false)) {
                            new Handler(Looper.getMainLooper()).post(new VideoActionRunnable(videoDisplayUsingViewPager2Fragment, 4));
                        } else {
                            StorageDirs.ensureDirectories(videoDisplayUsingViewPager2Fragment.mainActivity);
                        }
                        SharedPreferences.Editor editorEdit2 = videoDisplayUsingViewPager2Fragment.mainActivity.prefs.edit();
                        // Adds 5 to the stored counter and starts from 0 when the key is absent:
                        // 10 becomes 15, and a missing key becomes 5.
                        editorEdit2.putInt(AppConstants.downloadCounterKey, videoDisplayUsingViewPager2Fragment.mainActivity.prefs.getInt(AppConstants.downloadCounterKey, 0) + 5).apply();
                        return;
                    }
                    // Any other negative value closes the dialog, and only -999 also shows the
                    // Download Failed snackbar.
                    if (downloadModel.getProgress() < 0) {
                        videoDisplayUsingViewPager2Fragment.downloadDialog.dismiss();
                        if (downloadModel.getProgress() == -999) {
                            SnackbarHelper.showSnackbar((CoordinatorLayout) videoDisplayUsingViewPager2Fragment.binding.f, "Download Failed!", -1).show();
                            return;
                        }
                        return;
                    }
                    TextView textView = videoDisplayUsingViewPager2Fragment.percentageText;
                    if (textView != null) {
                        // Any remaining value is shown as a percentage; for example, 42 becomes
                        // "42%".
                        textView.setText(downloadModel.getProgress() + "%");
                    }
                    ProgressBar progressBar = videoDisplayUsingViewPager2Fragment.downloadProgressBar;
                    if (progressBar != null) {
                        // On API 24 and above ProgressCompat sets the bar, while older releases
                        // call setProgress directly.
                        if (Build.VERSION.SDK_INT >= 24) {
                            ProgressCompat.setProgress(progressBar, downloadModel.getProgress());
                            return;
                        } else {
                            progressBar.setProgress(downloadModel.getProgress());
                            return;
                        }
                    }
                    return;
                }
                // Reached only when the dialog is absent or hidden, and the view model is told
                // that the download is no longer running.
                videoDisplayUsingViewPager2Fragment.downloadViewModel.setDownloading(false);
                Dialog dialog3 = videoDisplayUsingViewPager2Fragment.downloadDialog;
                if (dialog3 == null || !dialog3.isShowing()) {
                    return;
                }
                videoDisplayUsingViewPager2Fragment.downloadDialog.dismiss();
                return;
            default:
                // The value is the category list, or null when none arrived.
                List list = (List) obj;
                CategoriesFragment categoriesFragment = (CategoriesFragment) fragment;
                // The refresh and loading indicators are stopped and the error layout is hidden
                // before the result is examined.
                categoriesFragment.swipeRefreshLayout.setRefreshing(false);
                categoriesFragment.binding.loadingView.setVisibility(8);
                categoriesFragment.binding.loadingView.startLoading();
                categoriesFragment.binding.loadingView.stopLoading();
                categoriesFragment.viewModel.loading = Boolean.FALSE;
                ((LinearLayout) categoriesFragment.errorLayout.root).setVisibility(8);
                if (list != null) {
                    // When repository.f() is below 5, the list is handed to a RepositoryAction on
                    // the background scheduler, with an EmptyObserver subscribed.
                    if (categoriesFragment.viewModel.repository.f() < 5) {
                        v5_2 repository = categoriesFragment.viewModel.repository;
                        RepositoryAction action = new RepositoryAction(repository, list, 0);
                        new ActionCompletable(action).runOn(Schedulers.background).subscribe(new EmptyObserver());
                    }
                    // A non-empty list keeps the error layout hidden, while an empty one clears
                    // the adapter and shows it; in both cases the list is still assigned below.
                    if (list.size() > 0) {
                        ((LinearLayout) categoriesFragment.errorLayout.root).setVisibility(8);
                    } else {
                        categoriesFragment.adapter.clear();
                        ((LinearLayout) categoriesFragment.errorLayout.root).setVisibility(0);
                    }
                    CategoryAdapter categoryAdapter = categoriesFragment.adapter;
                    // items now refers to the received list object itself.
                    categoryAdapter.items = list;
                    categoryAdapter.notifyDataSetChanged();
                    categoriesFragment.adapter.notifyDataSetChanged();
                } else {
                    // A null list is handled like an empty one: the adapter is cleared and the
                    // error layout is shown.
                    categoriesFragment.adapter.clear();
                    ((LinearLayout) categoriesFragment.errorLayout.root).setVisibility(0);
                }
                // Ends with the loading view INVISIBLE (4) rather than the GONE (8) set at the
                // start, so it keeps its layout space.
                categoriesFragment.binding.loadingView.setVisibility(4);
                categoriesFragment.binding.loadingView.startLoading();
                categoriesFragment.binding.loadingView.stopLoading();
                categoriesFragment.viewModel.loading = Boolean.FALSE;
                return;
        }
    }
}
