/*
 * Shows the trending wallpapers as a three-column grid, with a shimmer placeholder, pull to
 * refresh and an error layout with a retry button. The list, the loading flag, the sort key, the
 * ad position and the network call all live in an activity-scoped TrendingViewModel, so they
 * survive when this view is recreated. refreshContent decides from the loading flag and network
 * state whether to start ApiService.getTrending, and the response goes to a callback built on the
 * view model. The fragment observes galleryList to update the grid. Menu items handle back,
 * reload, search navigation and a sort bottom sheet, and exportGallery saves the current list and
 * hands it to the activity.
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

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.g1_2;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a0_2;
import androidx.recyclerview.widget.d0_2;
import androidx.recyclerview.widget.q0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.browse.GalleryAdapter;
import app.browse.OptionsAdapter;
import api.ApiService;
import app.wallpaper.callbacks.GridSpanLookup;
import core.ActivityResultAction;
import core.ModelProvider;
import dialogs.BottomSheetDialog;
import fragment.BaseFragment;
import items.SortOption;
import layouts.GridFragmentBinding;
import listeners.ActionCallback;
import navigation.FragmentTransitionBuilder;
import navigation.NavigationController;
import app.observers.TrendingObserver;
import routing.NavigationLocator;
import app.runnables.DispatchRunnable;
import support.ApiClient;
import app.measurement.upload.MeasurementWrapper;
import tasks.ImageSetterOption;
import views.ViewFinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.measurement.v5_2;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.utils.AppConstants;
import com.ralvaza.wallpaper.utils.WallpaperUtils;
import com.ralvaza.wallpaper.viewmodels.gridscreens.TrendingViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TrendingFragment extends BaseFragment {
    public final String tag = "TrendingFragment";
    public GridFragmentBinding binding;
    public MeasurementWrapper errorLayoutBinding;
    public TrendingViewModel viewModel;

    public GalleryAdapter galleryAdapter;
    public RecyclerView recyclerView;
    public MainActivity mainActivity;
    public NavigationController navController;
    public static final int initialPage = 0;

    /**
     * Takes the view model's list, or, if that is null or empty, copies the adapter's items,
     * skipping any whose id equals "0001". The list is saved under a key made of the tag plus the
     * current millisecond count, so keys from successive calls differ. The activity action with
     * code 5 is scheduled only when saveListIfMinSize returns true.
     */
    public static void exportGallery(TrendingFragment trendingFragment, int pageIdx, Boolean showAd) {
        // galleryList.d() is read here as the list currently held by the view model.
        List<GalleryModel> galleryModelList = (List<GalleryModel>) trendingFragment.viewModel.galleryList.d();

        if (galleryModelList == null || galleryModelList.size() == 0) {
            List<GalleryModel> adapterData = trendingFragment.galleryAdapter.items;
            galleryModelList = new ArrayList<>();
            if (adapterData != null && !adapterData.isEmpty()) {
                for (GalleryModel model :
                        adapterData) {
                    if (!model.getId().equals("0001"))
                        galleryModelList.add(model);
                }
            }
        }
        String keyId = trendingFragment.tag + System.currentTimeMillis();
        // true if succeed
        if (WallpaperUtils.saveListIfMinSize(trendingFragment.mainActivity,
                galleryModelList, keyId, pageIdx))
            trendingFragment.mainActivity.scheduleAction(5,
                    pageIdx,
                    keyId,
                    showAd);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // inflating optionMenu

        menuInflater.inflate(R.menu.menu_trending_frag, menu);
    }

    /**
     * Uses the same pattern as the main pager: i tracks the view being looked up. For example, if
     * the shimmer layout is missing, the throw reports progressBar_Spinner; if the error layout
     * itself is missing, i keeps error_layout_id.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.fragment_trending, container, false);

        int i = R.id.error_layout_id;
        View errorView = ViewFinder.findChildViewById(inflate, R.id.error_layout_id);
        if (errorView != null) {
            MeasurementWrapper errorBinding = MeasurementWrapper.bind(errorView);
            i = R.id.progressBar_Spinner;
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewFinder.findChildViewById(inflate, R.id.progressBar_Spinner);
            if (shimmerFrameLayout != null) {
                i = R.id.recycler_view_grid;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.recycler_view_grid);
                if (recyclerView != null) {
                    i = R.id.view_swipeRefreshLayout;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(inflate, R.id.view_swipeRefreshLayout);
                    if (swipeRefreshLayout != null) {
                        CoordinatorLayout root = (CoordinatorLayout) inflate;
                        // The error layout's binding is also kept in its own field, because the
                        // loading, retry and offline paths use it directly.
                        this.binding = new GridFragmentBinding(root, errorBinding, shimmerFrameLayout, recyclerView, swipeRefreshLayout,
                                3);
                        this.errorLayoutBinding = errorBinding;
                        return root;
                    }
                } else {
                    i = R.id.recycler_view_grid;
                }
            } else {
                i = R.id.progressBar_Spinner;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view) {
        // initialize navController
        navController = new NavigationController(NavHostFragment.findNavController(TrendingFragment.this));

        enableOptionsMenu();
        // view model scoped to the activity
        viewModel = (TrendingViewModel) new ModelProvider((g1_2) requireActivity()).get(TrendingViewModel.class);
        binding.swipeRefreshLayout.setOnRefreshListener(new ActionCallback(this, 17));

        // The shimmer is restored from isLoading, so a load still running when the view is
        // recreated keeps showing the placeholder and hides the error layout.
        if (viewModel.isLoading) {
            binding.shimmer.setVisibility(View.VISIBLE);
            binding.shimmer.startShimmer();
            ((LinearLayout) errorLayoutBinding.root).setVisibility(View.GONE);
        } else {
            binding.shimmer.setVisibility(View.GONE);
            binding.shimmer.stopShimmer();
            binding.shimmer.hideShimmer();
        }

        mainActivity = (MainActivity) requireActivity();
        recyclerView = binding.recyclerView;
        requireContext();
        // The grid has three spans; how many spans each item takes comes from GridSpanLookup.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);

        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridSpanLookup(5,this));

        if (viewModel.isLoading) {
            binding.shimmer.setVisibility(View.VISIBLE);
            binding.shimmer.startShimmer();
            ((LinearLayout) errorLayoutBinding.root).setVisibility(View.GONE);
        } else {
            binding.shimmer.setVisibility(View.GONE);
            binding.shimmer.stopShimmer();
            binding.shimmer.hideShimmer();
        }

        q0_2 listener = new q0_2(this, 11);
        ((TextView) errorLayoutBinding.retryButton).setOnClickListener(new ActivityResultAction(this, 16));
        // initialize gallery gridAdapter
        galleryAdapter = new GalleryAdapter(mainActivity, this, listener,
                (int) mainActivity.screenHeight, viewModel.adPosition, false);
        recyclerView.setAdapter(galleryAdapter);


        List<GalleryModel> galleryModelList = (List<GalleryModel>) viewModel.galleryList.d();

        // A fetch starts only when there is no list or it has fewer than 50 items. For example, 30
        // cached items trigger refreshContent(false), while 50 or more are shown without a network
        // call.
        if (galleryModelList == null || galleryModelList.size() < 50) {
            refreshContent(false);
        }

        // Bound to the view lifecycle, so the observer stops when this view is destroyed while the
        // view model lives on.
        viewModel.galleryList.e(getViewLifecycleOwner(), new TrendingObserver(this, 1));

        String key = String.valueOf(5);
        try {
            // The lookup uses key "5" on the current back stack entry; any exception in this chain
            // is caught, so view setup still finishes.
            navController.getCurrentBackStackEntry().b().b(key).e(getViewLifecycleOwner(), new TrendingObserver(this, 0));
        } catch (Exception ex) {
        }

    }

    @Override
    public final void onOptionsItemClicked(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            mainActivity.onBackPressed();
        } else if (item.getItemId() == R.id.reload_menuid) {
            // When ads are enabled, the ad position is reset to -1 in both the view model and the
            // adapter before reloading, because each keeps its own copy.
            if (mainActivity.adViewModel.isAdsEnabled()) {
                viewModel.adPosition = -1;
                if (galleryAdapter != null)
                    galleryAdapter.adPosition = -1;
            }
            refreshContent(false);
        } else if (item.getItemId() == R.id.search_menuid) {
            // Fade animations are set for the enter, exit and both pop transitions of the search
            // screen.
            FragmentTransitionBuilder builder = new FragmentTransitionBuilder();
            builder.enterAnim = android.R.anim.fade_in;
            builder.exitAnim = android.R.anim.fade_out;
            builder.popEnterAnim = android.R.anim.fade_in;
            builder.popExitAnim = android.R.anim.fade_out;
            NavigationLocator.findNavController(requireActivity()).navigate(R.id.searchViewFragment, null, builder.build());

        } else if (item.getItemId() == R.id.sort_menuid) {
            // Builds four sort options, each pairing a label with a code decoded from a
            // TrendingViewModel constant; the adapter also gets viewModel.sortBy as the current
            // choice.
            List<SortOption> saveItemModelList = new ArrayList<>();
            String codeA = WallpaperUtils.decodeCodes(TrendingViewModel.sortLast24HourHit);
            saveItemModelList.add(new SortOption("Last 24 Hour Hit", codeA));
            String codeB = WallpaperUtils.decodeCodes(TrendingViewModel.sortViews);
            saveItemModelList.add(new SortOption("Views", codeB));
            String codeC = WallpaperUtils.decodeCodes(TrendingViewModel.sortDownloads);
            saveItemModelList.add(new SortOption("Downloads", codeC));
            String codeD = WallpaperUtils.decodeCodes(TrendingViewModel.sortRating);
            saveItemModelList.add(new SortOption("Rating", codeD));
            BottomSheetDialog dialog = new BottomSheetDialog(requireContext(),
                    R.style.BottomSheetDialogThemeBackgroundDim);
            OptionsAdapter optionsAdapter = new OptionsAdapter(requireContext(), saveItemModelList,
                    viewModel.sortBy, new v5_2(23,
                          this, dialog));
            try {
                // Window features must be requested before setContentView below; any failure,
                // including a null window, is caught so the dialog is still built.
                Objects.requireNonNull(dialog.getWindow()).requestFeature(1);
            } catch (Exception ex) {
                int[] codes = AppConstants.encodedArrayA;
                ex.getMessage();
            }
            dialog.setContentView(getLayoutInflater()
                    .inflate(R.layout.dialog_sort_images, null));
            RecyclerView sortByList = (RecyclerView) dialog.findViewById(R.id.recycler_sort_by);
            requireContext();
            sortByList.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
            sortByList.setAdapter(optionsAdapter);
            // Posted to the main looper instead of run inline, so it runs after the list has been
            // wired to its adapter.
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(29, this, dialog));
        }
    }

    /**
     * With manual true, any running call is canceled and the loading UI reset first, so the
     * isLoading check below always goes on to a new load. With manual false during a load, only
     * the refresh indicator is updated.
     */
    public final void refreshContent(Boolean manual) {
        if (manual) {
            if (viewModel.isLoading) {
                // A call is canceled only if one exists; isLoading is forced to false a few lines
                // later either way.
                if (viewModel.call != null) {
                    viewModel.call.cancel();
                    viewModel.isLoading = false;
                }
            }
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.shimmer.setVisibility(View.GONE);

            binding.shimmer.stopShimmer();
            binding.shimmer.hideShimmer();
            viewModel.isLoading = false;
        }
        if (!viewModel.isLoading) {


            // When online, the grid is cleared, the error layout hidden, the shimmer started and
            // the list scrolled to the top before the request is sent.
            if (WallpaperUtils.hasNetworkConnection(requireContext())) {
                galleryAdapter.clearItems();
                ((LinearLayout) errorLayoutBinding.root).setVisibility(View.GONE);

                binding.shimmer.setVisibility(View.VISIBLE);
                binding.shimmer.startShimmer();
                binding.swipeRefreshLayout.setRefreshing(true);
                binding.swipeRefreshLayout.setRefreshing(false);

                scrollToTop(false);

                if (!viewModel.isLoading) {
                    // fetch photos and update adapter
                    String sortBy = viewModel.sortBy;
                    // isLoading is set before enqueue, so a second refresh during the request
                    // takes the branch that only updates the indicator.
                    viewModel.isLoading = true;
                    viewModel.apiService = (ApiService) ApiClient.getInstance().getService();
                    viewModel.call = viewModel.apiService.getTrending(sortBy);
                    // The callback is given the view model rather than the fragment, so a response
                    // arriving after this view is gone still reaches the view model.
                    viewModel.call.enqueue(new q0_2(viewModel, 3));
                } else {
                    binding.shimmer.setVisibility(View.VISIBLE);
                    binding.shimmer.startShimmer();
                    ((LinearLayout) errorLayoutBinding.root).setVisibility(View.GONE);
                    viewModel.isLoading = true;
                    binding.swipeRefreshLayout.setRefreshing(true);
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
            } else {
                // abort all network operations immediately, preventing ui error
                // in slow network scenario
                if (viewModel.isLoading) {
                    if (viewModel.call != null) {
                        viewModel.call.cancel();
                        viewModel.isLoading = false;
                    }
                }
                // The offline path clears the grid and shows the error layout, whose retry button
                // was wired in onViewCreated.
                galleryAdapter.clearItems();
                ((LinearLayout) errorLayoutBinding.root).setVisibility(View.VISIBLE);

                binding.swipeRefreshLayout.setRefreshing(false);
                binding.shimmer.setVisibility(View.GONE);
                binding.shimmer.stopShimmer();
                binding.shimmer.hideShimmer();
                viewModel.isLoading = false;
            }
        } else {
            // While a load runs, a non-manual refresh only updates the swipe indicator and starts
            // nothing.
            binding.swipeRefreshLayout.setRefreshing(viewModel.isLoading);
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * With smooth true, a d0_2 scroller is started on the layout manager after its a field is set
     * to 0. Otherwise ImageSetterOption is posted to run after 200 ms. Any exception, such as a
     * missing layout manager, is ignored.
     */
    public final void scrollToTop(Boolean smooth) {
        try {
            if (smooth) {
                a0_2 smoothScroller = new d0_2(this, requireContext(), 15);
                smoothScroller.a = 0;
                recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
            } else {
                // scroll to the top after a short delay
                new Handler(Looper.getMainLooper()).postDelayed(new ImageSetterOption(0, 16,this), 200);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Runs a Glide call on the context each time the fragment stops.
        com.bumptech.glide.b_2.b(requireContext()).a();
    }

    @Override
    public final void onDetach() {
        binding = null;
        super.onDetach();
    }

    @Override
    public final void onDestroyView() {
        // View references are dropped here, but the activity-scoped view model is kept, so list
        // and loading state carry over to the next view.
        super.onDestroyView();
        binding = null;
        errorLayoutBinding = null;
        galleryAdapter = null;
        navController = null;
        recyclerView = null;
    }

}
