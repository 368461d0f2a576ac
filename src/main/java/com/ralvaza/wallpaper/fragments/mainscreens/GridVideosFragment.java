/*
 * Shows a three-column grid of videos held by a VideoSavePresenter, with a shimmer placeholder
 * while loading, an error layout with a retry control when there is no network, and
 * pull-to-refresh. onCreateView builds gridBinding and errorBinding, and onViewCreated must run
 * after it. onViewCreated wires the listeners, the adapter and the observers, and starts a load
 * when too few videos are present. loadVideos is the single entry point that picks between the
 * presenter's loading paths. The fragment's isLoading and the presenter's isLoading are separate
 * flags, and loadVideos reads and writes both.
 */
package com.ralvaza.wallpaper.fragments.mainscreens;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.f0_2;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a0_2;
import androidx.recyclerview.widget.d0_2;
import androidx.recyclerview.widget.q0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import viewutil.ViewFinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.measurement.v5_2;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.utils.AppConstants;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import network.Cancellable;

import app.runnables.DispatchRunnable;

import app.measurement.upload.MeasurementWrapper;
import app.measurement.upload.EventNameEncoder;

import fragment.BaseFragment;

import app.browse.OptionsAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import deferred.VideoAdapter;
import app.deferred.VideoLoadCallback;

import app.download.VideoSavePresenter;

import bindings.GridLayoutBinding;

import navigation.BackStackEntry;
import navigation.FragmentTransitionBuilder;
import navigation.NavigationController;

import tasks.ImageSetterOption;

import dialogs.SheetDialog;

import app.observers.GridVideosObserver;

import sorting.SortOption;

import api.ApiService;

import actions.ActionCallback;

import support.ActivityResultAction;
import support.ModelProvider;

import prefs.PrefKeys;

import navhelper.NavigationFinder;

public class GridVideosFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    public NavigationController navController;
    public GridLayoutBinding gridBinding;
    public MeasurementWrapper errorBinding;
    public MainActivity mainActivity;
    /**
     * Fragment-side guard that stops loadVideos from starting a second load. It is set when a load
     * begins and cleared on forced reload or when offline; the presenter keeps its own isLoading
     * for the request itself.
     */
    public Boolean isLoading = false;
    public VideoAdapter videoAdapter;
    /**
     * Assigned in onViewCreated; the menu handlers, loadVideos and navigateToVideoDisplay all
     * dereference it, so they depend on the view having been created first.
     */
    public VideoSavePresenter viewModel;

    @Override
    public final void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_trending_frag, menu);
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_grid_videos, viewGroup, false);

        // Each required child is looked up in turn: error layout, shimmer, recycler, then swipe
        // layout. missingId tracks the one that failed, so the exception names the first view that
        // is missing.
        int missingId = R.id.error_layout_id;
        View errorView = ViewFinder.find(inflate, R.id.error_layout_id);
        if (errorView != null) {
            MeasurementWrapper errorBinding = MeasurementWrapper.bind(errorView);
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewFinder.find(inflate, R.id.progressBar_Spinner);
            if (shimmerFrameLayout != null) {
                RecyclerView recyclerView = (RecyclerView) ViewFinder.find(inflate, R.id.recycler_view_grid);
                if (recyclerView != null) {
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.find(inflate, R.id.view_swipeRefreshLayout);
                    if (swipeRefreshLayout != null) {
                        // Only when all four views are found are the bindings stored and the root
                        // returned; every other path falls through to the throw below.
                        GridLayoutBinding gridLayoutBinding = new GridLayoutBinding((CoordinatorLayout) inflate, errorBinding, shimmerFrameLayout, recyclerView, swipeRefreshLayout, 1);

                        this.gridBinding = gridLayoutBinding;
                        this.errorBinding = errorBinding;
                        return (CoordinatorLayout) inflate;
                    }
                    missingId = R.id.view_swipeRefreshLayout;
                } else {
                    missingId = R.id.recycler_view_grid;
                }
            } else {
                missingId = R.id.progressBar_Spinner;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        // Drops the binding with the view. loadVideos dereferences gridBinding, so it needs a live
        // view.
        this.gridBinding = null;
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        // Clears the remaining view-related references after the fragment itself is destroyed;
        // mainActivity and viewModel are not cleared here.
        super.onDestroy();
        this.gridBinding = null;
        this.errorBinding = null;
        this.videoAdapter = null;
        this.navController = null;
    }


    @Override
    public final void onOptionsItemClicked(@NonNull final MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            this.mainActivity.onBackPressed();
        } else if (menuItem.getItemId() == R.id.reload_menuid) {
            // Reload first resets the sort to the default key, so the next loadVideos call can
            // take the default-sort branch when the presenter holds more than 20 videos.
            this.viewModel.sortOrder = WallpaperUtils.decodeCodes(VideoSavePresenter.SORT_DEFAULT);

            loadVideos(false);
        } else if (menuItem.getItemId() == R.id.search_menuid) {
            final FragmentTransitionBuilder fragmentTransitionBuilder=new FragmentTransitionBuilder();
            fragmentTransitionBuilder.enterAnim=android.R.anim.fade_in;
            fragmentTransitionBuilder.exitAnim=android.R.anim.fade_out;
            fragmentTransitionBuilder.popEnterAnim=android.R.anim.fade_in;
            fragmentTransitionBuilder.popExitAnim=android.R.anim.fade_out;


            // Search uses the activity's navigation controller, with a fade for all four enter,
            // exit and pop transitions.
            NavigationFinder.findController(this.mainActivity).navigate(R.id.searchViewFragment, null, fragmentTransitionBuilder.build());


        } else if (menuItem.getItemId() == R.id.sort_menuid) {
            // Five sort choices, each pairing a label with its decoded sort key; the presenter's
            // current sortOrder goes to the adapter along with the list.
            ArrayList arrayList = new ArrayList<>();
            arrayList.add(new SortOption("Last 24 Hour Hit", WallpaperUtils.decodeCodes(VideoSavePresenter.SORT_LAST_24_HOURS)));
            arrayList.add(new SortOption("Latest", WallpaperUtils.decodeCodes(VideoSavePresenter.SORT_LATEST)));
            arrayList.add(new SortOption("Views", WallpaperUtils.decodeCodes(VideoSavePresenter.SORT_VIEWS)));
            arrayList.add(new SortOption("Downloads", WallpaperUtils.decodeCodes(VideoSavePresenter.SORT_DOWNLOADS)));
            arrayList.add(new SortOption("Ratings", WallpaperUtils.decodeCodes(VideoSavePresenter.SORT_RATINGS)));


            SheetDialog bottomSheetDialog = new SheetDialog(this.mainActivity, R.style.BottomSheetDialogThemeBackgroundDim);
            OptionsAdapter optionsAdapter = new OptionsAdapter(this.mainActivity, arrayList, this.viewModel.sortOrder, new v5_2(22, this, bottomSheetDialog));
            try {
                // Window.FEATURE_NO_TITLE is 1. It must be requested before setContentView, which
                // is why it comes before the inflate below.
                bottomSheetDialog.getWindow().requestFeature(1);
            } catch (Exception e) {
                final int[] codes = AppConstants.encodedValues;
                e.getMessage();
            }
            bottomSheetDialog.setContentView(this.getLayoutInflater().inflate(R.layout.dialog_sort_images, null));
            RecyclerView recyclerView = bottomSheetDialog.findViewById(R.id.recycler_sort_by);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.mainActivity, 1, false));
            recyclerView.setAdapter(optionsAdapter);
            // Posting to the main looper runs this runnable after the menu callback has returned,
            // once the sheet's content and adapter are set up.
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(27, this, bottomSheetDialog));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        com.bumptech.glide.b_2.b(this.mainActivity).a();
    }


    @Override
    public final void onViewCreated(@NonNull View view) {
        // mainActivity must be set before everything below, since the adapter, the network check
        // and the preferences all go through it.
        this.mainActivity = (MainActivity) requireActivity();
        this.navController = new NavigationController(NavHostFragment.findNavController(this));
        enableOptionsMenu();


        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the pull distance is 100 dp in pixels, for
        // example 300 px at a density of 3.0.
        this.gridBinding.swipeRefreshLayout.setDistanceToTriggerSync(Math.round(TypedValue.applyDimension(1, 100.0f, getResources().getDisplayMetrics())));
        // The presenter is requested with the fragment itself as owner, unlike the home grid,
        // which uses the activity.
        this.viewModel = (VideoSavePresenter) new ModelProvider(this).get(VideoSavePresenter.class);
        this.gridBinding.swipeRefreshLayout.setOnRefreshListener(new q0_2(this, 8));
        // Rebuilds the placeholder state from the presenter's flag, so a recreated view shows the
        // shimmer while a request started earlier is still running.
        if (this.viewModel.isLoading) {
            this.gridBinding.shimmerLayout.setVisibility(View.VISIBLE);
            this.gridBinding.shimmerLayout.startShimmer();
            ((LinearLayout) this.errorBinding.root).setVisibility(View.GONE);
        } else {
            this.gridBinding.shimmerLayout.setVisibility(View.GONE);
            this.gridBinding.shimmerLayout.stopShimmer();
            this.gridBinding.shimmerLayout.hideShimmer();
        }
        this.gridBinding.recyclerView.setLayoutManager(new GridLayoutManager(this.mainActivity, 3));
        ActionCallback actionCallback=new ActionCallback(this, 15);

        ((TextView) this.errorBinding.retryText).setOnClickListener(new ActivityResultAction(this, 14));
        // The adapter receives the activity's screen height truncated to an int, along with the
        // action callback.
        this.videoAdapter = new VideoAdapter(this.mainActivity,actionCallback, (int) this.mainActivity.screenHeight);
        this.gridBinding.recyclerView.setAdapter(this.videoAdapter);

        f0_2 liveData = this.viewModel.videosLiveData;
        // Loads only when there is no live-data, no list, or a short list. For example, 15 videos
        // trigger a load, while 20 or more are reused as they are.
        if (liveData == null || liveData.d() == null || ((List) liveData.d()).size() < 20) {
            loadVideos(false);
        }
        // Registered against the view's lifecycle owner rather than the fragment's, so the
        // observer ends with each view instance.
        this.viewModel.videosLiveData.e(getViewLifecycleOwner(), new GridVideosObserver(this, 1));

        try {
            BackStackEntry backStackEntry = this.navController.getCurrentEntry();
            Objects.requireNonNull(backStackEntry);
            // Observes the back stack entry's saved-state key "6", the same number
            // navigateToVideoDisplay puts under which_video_display. A null entry makes
            // requireNonNull throw, and the catch then leaves this observer unregistered.
            backStackEntry.getStateHandle().b(String.valueOf(6)).e(getViewLifecycleOwner(), new GridVideosObserver(this, 0));

        } catch (Exception ignored) {
        }
    }

    /**
     * With z true, any running presenter call is cancelled, the indicators are reset and isLoading
     * is cleared, so the start branch below always runs. With z false while a load is in progress,
     * the final else branch cancels the presenter's call and stops the refresh indicator without
     * starting a new load.
     */
    public final void loadVideos(Boolean z) {
        if (z) {
            VideoSavePresenter videosWithCategoryPresenter = this.viewModel;
            if (videosWithCategoryPresenter.isLoading) {
                Cancellable call = videosWithCategoryPresenter.videosCall;
                if (call != null && call.isExecuted() && !videosWithCategoryPresenter.videosCall.isCanceled()) {
                    videosWithCategoryPresenter.videosCall.cancel();
                }
            }
            this.gridBinding.swipeRefreshLayout.setRefreshing(false);
            this.gridBinding.shimmerLayout.setVisibility(View.GONE);
            this.gridBinding.shimmerLayout.stopShimmer();
            this.gridBinding.shimmerLayout.hideShimmer();

            this.isLoading = false;
        }
        if (!this.isLoading.booleanValue()) {


            // Both branches empty the adapter's list first, so stale items never stay on screen
            // next to either the shimmer or the error layout.
            if (WallpaperUtils.hasNetworkConnection(this.mainActivity)) {

                VideoAdapter adapter = this.videoAdapter;
                List items = adapter.items;
                if (items != null) {
                    items.clear();
                }
                adapter.d();
                ((LinearLayout) this.errorBinding.root).setVisibility(View.GONE);
                this.gridBinding.shimmerLayout.setVisibility(View.VISIBLE);

                this.gridBinding.shimmerLayout.startShimmer();
                this.isLoading = true;
                this.gridBinding.swipeRefreshLayout.setRefreshing(true);
                this.gridBinding.swipeRefreshLayout.setRefreshing(false);
                scrollToTop(false);
                // The path depends on the count and the sort. More than 20 videos with the default
                // sort uses the load-mode preference. Otherwise the presenter loads directly
                // unless it is already busy. For example, 150 videos, default sort and load mode
                // on take the alternate query; 50 videos take presenter.loadVideos; any
                // non-default sort skips this block.
                if (this.viewModel.countVideos() > 20 && this.viewModel.sortOrder.equals(WallpaperUtils.decodeCodes(VideoSavePresenter.SORT_DEFAULT))) {
                    if (this.mainActivity.prefs.getBoolean(PrefKeys.LOAD_MODE_KEY, PrefKeys.LOAD_MODE_DEFAULT)) {
                        VideoSavePresenter presenter = this.viewModel;
                        MainActivity activity = this.mainActivity;
                        SharedPreferences preferences = activity.prefs;
                        // The presenter's flag is raised before the cancel and the new request, so
                        // a view recreated in the meantime restores the shimmer in onViewCreated.
                        presenter.isLoading = true;
                        // Cancel a request that is still running before starting a new one
                        Cancellable call = presenter.videosCall;
                        if (call != null && call.isExecuted() && !presenter.videosCall.isCanceled()) {
                            presenter.videosCall.cancel();
                        }
                        // Above 100 videos, the request uses the decoded alternate query through
                        // apiService; at 100 or fewer, presenter.loadVideos handles it.
                        if (presenter.countVideos() > 100) {
                            // The API service is created lazily on first use and then kept on the
                            // presenter for later calls.
                            if (presenter.apiService == null) {
                                presenter.apiService = (ApiService) EventNameEncoder.getInstance().create();
                            }
                            presenter.videosCall = presenter.apiService.getVideos(WallpaperUtils.decodeCodes(VideoSavePresenter.ALTERNATE_QUERY));
                            presenter.videosCall.enqueue(new VideoLoadCallback(presenter, preferences, activity, 2));
                        } else {
                            presenter.loadVideos(preferences);
                        }
                    } else {
                        this.viewModel.refreshIfConnected(this.mainActivity, false, false);
                    }
                } else if (!this.viewModel.isLoading) {
                    this.viewModel.loadVideos(this.mainActivity.prefs);
                } else {
                    this.gridBinding.shimmerLayout.setVisibility(View.VISIBLE);
                    this.gridBinding.shimmerLayout.startShimmer();
                    ((LinearLayout) this.errorBinding.root).setVisibility(View.GONE);
                    this.isLoading = true;
                    this.gridBinding.swipeRefreshLayout.setRefreshing(true);
                    this.gridBinding.swipeRefreshLayout.setRefreshing(false);
                }
            } else {

                // Offline: the list is emptied and the error layout, whose retry text was wired in
                // onViewCreated, is shown. isLoading is cleared so the retry can start a load.
                VideoAdapter adapter = this.videoAdapter;
                List items = adapter.items;
                if (items != null) {
                    items.clear();
                }
                adapter.d();

                ((LinearLayout) this.errorBinding.root).setVisibility(View.VISIBLE);
                this.gridBinding.swipeRefreshLayout.setRefreshing(false);
                this.gridBinding.shimmerLayout.setVisibility(View.GONE);
                this.gridBinding.shimmerLayout.stopShimmer();
                this.gridBinding.shimmerLayout.hideShimmer();
                this.isLoading = false;
            }
        } else {
            // Reached when the fragment already counts a load as running; the presenter's
            // executed, uncancelled call is cancelled and the refresh indicator is stopped.
            VideoSavePresenter videosWithCategoryPresenter = this.viewModel;
            if (videosWithCategoryPresenter.isLoading) {
                Cancellable call = videosWithCategoryPresenter.videosCall;
                if (call != null && call.isExecuted() && !videosWithCategoryPresenter.videosCall.isCanceled()) {
                    videosWithCategoryPresenter.videosCall.cancel();
                }
            }
            this.gridBinding.swipeRefreshLayout.setRefreshing(this.isLoading);
            this.gridBinding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * z true starts a smooth scroll on the grid's layout manager. z false posts ImageSetterOption
     * to the main looper after 200 ms. Any exception from either path is caught and dropped.
     */
    public final void scrollToTop(Boolean z) {
        try {
            if (z) {
                a0_2 linearSmoothScroller = new d0_2(this, this.mainActivity, 11);
                linearSmoothScroller.a = 0;
                this.gridBinding.recyclerView.getLayoutManager().startSmoothScroll(linearSmoothScroller);
            } else {
                new Handler(Looper.getMainLooper()).postDelayed(new ImageSetterOption(0, 14, this), 200L);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Hands the presenter's current list to a DownloadViewModel owned by the activity, so the
     * destination receives the same list. It then opens the pager with which_video_display 6 and
     * the tapped position, using slide transitions.
     */
    public static void navigateToVideoDisplay(GridVideosFragment gridVideosFragment, int position) {

        new ModelProvider(gridVideosFragment.mainActivity).get(download.DownloadViewModel.class).videos = (List) gridVideosFragment.viewModel.videosLiveData.d();
        final FragmentTransitionBuilder fragmentTransitionBuilder=new FragmentTransitionBuilder();
        Bundle bundle = new Bundle();
        fragmentTransitionBuilder.enterAnim=R.anim.slide_in_right;
        fragmentTransitionBuilder.exitAnim=R.anim.slide_out_left;
        fragmentTransitionBuilder.popEnterAnim=R.anim.slide_in_left;
        fragmentTransitionBuilder.popExitAnim=R.anim.slide_out_right;


        bundle.putInt("which_video_display", 6);
        bundle.putInt("position", position);
        gridVideosFragment.navController.navigate(R.id.videoDisplayUsingViewPager2Fragment,bundle,fragmentTransitionBuilder.build());
    }


}
