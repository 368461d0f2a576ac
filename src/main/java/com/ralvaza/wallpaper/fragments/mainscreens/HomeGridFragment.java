/*
 * Shows a three-column image grid backed by an ImageGridViewModel requested with the activity as
 * owner, using the same shimmer, error-layout and pull-to-refresh pattern as the video grid.
 * onCreateView builds the bindings; onViewCreated wires the listeners, the adapter and the
 * observers, and loads when fewer than 50 images are present. loadImages picks between the view
 * model's own load and its refresh, based on the image count. openGalleryItem copies the list to
 * show into the activity's session model, then opens the image display after a short delay.
 */
package com.ralvaza.wallpaper.fragments.mainscreens;

import android.os.Handler;
import android.os.Looper;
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
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a0_2;
import androidx.recyclerview.widget.d0_2;
import androidx.recyclerview.widget.q0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import viewutil.ViewFinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.utils.WallpaperUtils;
import com.ralvaza.wallpaper.viewmodels.gridscreens.ImageGridViewModel;

import support.ActivityResultAction;
import support.ModelProvider;

import app.measurement.upload.MeasurementWrapper;

import fragment.BaseFragment;

import browse.GalleryAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import bindings.GridLayoutBinding;

import navigation.BackStackEntry;
import navigation.FragmentTransitionBuilder;
import navigation.NavigationController;

import tasks.ImageSetterOption;

import app.observers.HomeGridObserver;

import app.wallpaper.callbacks.GridSpanLookup;

import app.ads.ImageDisplayNavigator;

import actions.ActionCallback;

import network.Cancellable;

import navhelper.NavigationFinder;

public class HomeGridFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    public NavigationController navController;
    public GridLayoutBinding gridBinding;
    public MeasurementWrapper errorBinding;
    public MainActivity mainActivity;
    public Boolean isLoading = false;
    public GalleryAdapter imageAdapter;
    public ImageGridViewModel viewModel;
    /**
     * Copy of gridBinding.recyclerView taken in onViewCreated; scrollToTop uses it, and onDestroy
     * clears it.
     */
    public RecyclerView recyclerView;

    /**
     * Uses the view model's list when it is non-empty. Otherwise it rebuilds the list from the
     * adapter's items, dropping any whose id is "0001". For example, adapter items A, "0001", B
     * give A, B.
     */
    public static void openGalleryItem(HomeGridFragment fragment, int position, Boolean reload) {
        List<GalleryModel> list = (List<GalleryModel>) fragment.viewModel.resultLiveData.d();
        if (list == null || list.size() == 0) {
            List<GalleryModel> items = fragment.imageAdapter.items;
            list = new ArrayList<>();
            if (items != null && !items.isEmpty()) {
                for (GalleryModel galleryModel : items) {
                    if (!galleryModel.getId().equals("0001")) {
                        list.add(galleryModel);
                    }
                }

            }


        }

        ArrayList<GalleryModel> galleryItems = fragment.mainActivity.sessionViewModel.galleryItems;
        // The session list is cleared and refilled in place rather than replaced, so anything
        // holding that ArrayList sees the new contents.
        galleryItems.clear();
        galleryItems.addAll(list);
        MainActivity mainActivity = fragment.mainActivity;
        boolean booleanValue = reload;
        mainActivity.getClass();
        Handler ha = new Handler(Looper.getMainLooper());
        // Opening the image display is posted 50 ms later on the main looper, after the session
        // list has been filled.
        ha.postDelayed(new ImageDisplayNavigator(mainActivity, position, booleanValue), 50);

    }

    @Override
    public final void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_home_frag, menu);
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_home_grid, viewGroup, false);
        // Same required-view check as the video grid. missingId ends up naming the first of the
        // four views that could not be found.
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
                        GridLayoutBinding gridLayoutBinding = new GridLayoutBinding((CoordinatorLayout) inflate, errorBinding, shimmerFrameLayout, recyclerView, swipeRefreshLayout, 2);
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
        // Drops the binding with the view. loadImages dereferences gridBinding, so it needs a live
        // view.
        this.gridBinding = null;
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        // Clears the adapter, the recycler reference and the navigation controller once the
        // fragment is destroyed.
        super.onDestroy();
        this.gridBinding = null;
        this.errorBinding = null;
        this.imageAdapter = null;
        this.recyclerView = null;
        this.navController = null;
    }


    @Override
    public final void onOptionsItemClicked(@NonNull MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            this.mainActivity.onBackPressed();
        } else if (menuItem.getItemId() == R.id.reload_menuid) {
            // Only when ads are enabled does a reload reset the view model's lastPage and the
            // adapter's adPosition to -1 before loading. Otherwise both keep their values.
            if (this.mainActivity.adViewModel.isAdsEnabled()) {
                this.viewModel.lastPage = -1;
                GalleryAdapter imageAdapter = this.imageAdapter;
                if (imageAdapter != null) {
                    imageAdapter.adPosition = -1;
                }
            }

            loadImages(false);
        } else if (menuItem.getItemId() == R.id.search_menuid) {


            final FragmentTransitionBuilder fragmentTransitionBuilder=new FragmentTransitionBuilder();
            fragmentTransitionBuilder.enterAnim=android.R.anim.fade_in;
            fragmentTransitionBuilder.exitAnim=android.R.anim.fade_out;
            fragmentTransitionBuilder.popEnterAnim=android.R.anim.fade_in;
            fragmentTransitionBuilder.popExitAnim=android.R.anim.fade_out;


            // Opens search through the activity's controller, with the same fade transitions as
            // the video grid.
            NavigationFinder.findController(this.requireActivity()).navigate(R.id.searchViewFragment,null,fragmentTransitionBuilder.build());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        com.bumptech.glide.b_2.b(this.requireContext()).a();

    }

    @Override
    public final void onViewCreated(@NonNull View view) {
        this.navController = new NavigationController(NavHostFragment.findNavController(this));
        this.enableOptionsMenu();

        final FragmentActivity activity = this.requireActivity();
        // The view model is requested with the activity as owner; the video grid passes the
        // fragment instead.
        ImageGridViewModel gridImagesViewModel = (ImageGridViewModel) new ModelProvider(activity).get(ImageGridViewModel.class);
        this.viewModel = gridImagesViewModel;


        this.gridBinding.swipeRefreshLayout.setOnRefreshListener(new q0_2(this, 9));
        // Restores the shimmer from the view model's loading flag, so a recreated view reflects a
        // request still in flight.
        if (this.viewModel.loading) {
            this.gridBinding.shimmerLayout.setVisibility(View.VISIBLE);
            this.gridBinding.shimmerLayout.startShimmer();
            ((LinearLayout) this.errorBinding.root).setVisibility(View.GONE);
        } else {
            this.gridBinding.shimmerLayout.setVisibility(View.GONE);
            this.gridBinding.shimmerLayout.stopShimmer();
            this.gridBinding.shimmerLayout.hideShimmer();
        }

        // mainActivity must be set before the adapter is built below, and before openGalleryItem
        // reads its session model.
        this.mainActivity = (MainActivity) this.requireActivity();
        this.recyclerView = this.gridBinding.recyclerView;
        this.requireContext();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.requireContext(), 3);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        // Span sizes for each position come from GridSpanLookup over the three-column manager.
        gridLayoutManager.setSpanSizeLookup(new GridSpanLookup(4, this));
        ActionCallback actionCallback=new ActionCallback(this, 16);
        ((TextView) this.errorBinding.retryText).setOnClickListener(new ActivityResultAction(this, 15));
        // The adapter is seeded with the view model's lastPage, so a reload that resets lastPage
        // to -1 affects the next adapter built here.
        this.imageAdapter = new GalleryAdapter(this.mainActivity, this,actionCallback, (int) this.mainActivity.screenHeight, this.viewModel.lastPage,false);
        this.recyclerView.setAdapter(this.imageAdapter);
        List<GalleryModel> value = (List<GalleryModel>) this.viewModel.resultLiveData.d();
        // Threshold is 50 here, against 20 in the video grid. For example, 49 images trigger a
        // load and 50 are reused.
        if (value == null || value.size() < 50) {
            loadImages(false);
        }
        this.viewModel.resultLiveData.e(getViewLifecycleOwner(), new HomeGridObserver(this, 1));

        try {
            BackStackEntry backStackEntry = this.navController.getCurrentEntry();
            Objects.requireNonNull(backStackEntry);
            // Observes the back stack entry's saved-state key "0". If the entry is null,
            // requireNonNull throws and the catch skips registration.
            backStackEntry.getStateHandle().b(String.valueOf(0)).e(this.getViewLifecycleOwner(), new HomeGridObserver(this, 0));
        } catch (Exception ignored) {
        }
    }


    /**
     * Same structure as the video grid's loader. z true cancels any running call, resets the
     * indicators and clears isLoading, so a fresh load always starts. z false during a load only
     * cancels and stops the refresh indicator.
     */
    public final void loadImages(Boolean z) {
        if (z) {
            ImageGridViewModel gridViewModel = this.viewModel;
            if (gridViewModel.loading) {
                Cancellable call = gridViewModel.imagesCall;
                if (call != null && call.isExecuted() && !gridViewModel.imagesCall.isCanceled()) {
                    gridViewModel.imagesCall.cancel();
                }
            }
            this.gridBinding.swipeRefreshLayout.setRefreshing(false);
            this.gridBinding.shimmerLayout.setVisibility(View.GONE);
            this.gridBinding.shimmerLayout.stopShimmer();
            this.gridBinding.shimmerLayout.hideShimmer();
            this.isLoading = false;
        }
        if (!this.isLoading) {

            if (WallpaperUtils.hasNetworkConnection(this.requireContext())) {
                this.imageAdapter.clearItems();
                ((LinearLayout) this.errorBinding.root).setVisibility(View.GONE);
                this.gridBinding.shimmerLayout.setVisibility(View.VISIBLE);

                this.gridBinding.shimmerLayout.startShimmer();
                this.isLoading = true;
                this.gridBinding.swipeRefreshLayout.setRefreshing(true);
                this.gridBinding.swipeRefreshLayout.setRefreshing(false);
                scrollToTop(false);
                // Up to 2000 gallery images, the view model loads them itself, or the loading UI
                // is simply restored if it is already busy. Above that, refreshIfConnected is used
                // instead. For example, 2000 loads directly and 2001 refreshes.
                if (this.viewModel.countGalleryImages() <= 2000) {
                    ImageGridViewModel gridViewModel = this.viewModel;
                    if (!gridViewModel.loading) {
                        gridViewModel.loadImages();
                        // Returning here keeps the refresh call below for the over-2000 case only.
                        return;
                    }
                    this.gridBinding.shimmerLayout.setVisibility(View.VISIBLE);
                    this.gridBinding.shimmerLayout.startShimmer();
                    ((LinearLayout) this.errorBinding.root).setVisibility(View.GONE);
                    this.isLoading = true;
                    this.gridBinding.swipeRefreshLayout.setRefreshing(true);
                    this.gridBinding.swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                this.viewModel.refreshIfConnected(this.requireActivity(), false, false);
            } else {
                // Offline: the grid is emptied and the error layout is shown. isLoading is cleared
                // so the retry or a swipe can try again.
                this.imageAdapter.clearItems();
                ((LinearLayout) this.errorBinding.root).setVisibility(View.VISIBLE);
                this.gridBinding.swipeRefreshLayout.setRefreshing(false);
                this.gridBinding.shimmerLayout.setVisibility(View.GONE);
                this.gridBinding.shimmerLayout.stopShimmer();
                this.gridBinding.shimmerLayout.hideShimmer();
                this.isLoading = false;
            }
        } else {
            // Reached while the fragment counts a load as running; cancels the view model's
            // executed, uncancelled images call and stops the refresh indicator.
            ImageGridViewModel gridViewModel = this.viewModel;
            if (gridViewModel.loading) {
                Cancellable call = gridViewModel.imagesCall;
                if (call != null && call.isExecuted() && !gridViewModel.imagesCall.isCanceled()) {
                    gridViewModel.imagesCall.cancel();
                }
            }
            this.gridBinding.swipeRefreshLayout.setRefreshing(this.isLoading);
            this.gridBinding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Same as the video grid's scroll, except the smooth scroll goes through the recyclerView
     * field. Any exception, including one from a cleared field, is caught and dropped.
     */
    public final void scrollToTop(Boolean z) {
        try {
            if (z) {
                a0_2 linearSmoothScroller = new d0_2(this, this.requireContext(), 13);
                linearSmoothScroller.a = 0;
                this.recyclerView.getLayoutManager().startSmoothScroll(linearSmoothScroller);
            } else {
                Handler ha = new Handler(Looper.getMainLooper());

                ha.postDelayed(new ImageSetterOption(0, 15, this), 200);
            }
        } catch (Exception ignored) {
        }
    }


}
