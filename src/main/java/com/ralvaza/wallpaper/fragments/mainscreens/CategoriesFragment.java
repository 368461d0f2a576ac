/*
 * Lists wallpaper categories in a vertical RecyclerView backed by WallpaperGridViewModel, whose
 * resultLiveData and loading flag drive the screen. B binds the layout. N wires pull-to-refresh,
 * the adapter and an observer, and loads only when fewer than five items are already held.
 * loadCategories chooses between an offline error state, a background task when the repository
 * holds more than 20 entries, and a network fetch. D drops only the view references, so the view
 * model's data survives for the next view.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a0_2;
import androidx.recyclerview.widget.d0_2;
import androidx.recyclerview.widget.q0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import viewutil.ViewLookup;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.viewmodels.gridscreens.WallpaperGridViewModel;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import callbacks.ActionCallback;

import support.ModelProvider;
import support.ActivityResultAction;

import app.measurement.upload.MeasurementWrapper;
import app.measurement.upload.EventNameEncoder;

import app.fragment.FragmentObserver;
import app.fragment.z_2;

import adapters.CategoriesAdapter;

import java.util.List;

import databinding.ListScreenBinding;

import navigation.NavigationOptionsBuilder;

import navutil.NavLookup;

import handlers.ImageSetterOption;

import app.observers.TaskDispatcher;

import api.ApiService;

public class CategoriesFragment extends z_2 {
    public ListScreenBinding binding;
    public static final int defaultFlag = 0;
    /**
     * Error panel: its container is shown when offline, and its retryText reloads.
     */
    public MeasurementWrapper errorLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds the result list, loading flag, repository and executor that the loading logic reads
     * and sets.
     */
    public WallpaperGridViewModel viewModel;
    public RecyclerView recyclerView;
    public CategoriesAdapter adapter;
    public MainActivity mainActivity;

    public CategoriesFragment() {
        V();
    }

    @Override
    public final void A(Menu menu, MenuInflater menuInflater) {
        // The inflated menu supplies the reload and search items that H handles.
        menuInflater.inflate(R.menu.menu_category_fragment, menu);
    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_categories, container, false);
        // Looks up each required view; the first missing one is reported by its resource name.
        int missingId = R.id.error_layout_id;
        View errorView = ViewLookup.findChild(view, R.id.error_layout_id);
        // missingId already names the error layout, so that case needs no else branch; each later
        // failure sets its own id below.
        if (errorView != null) {
            MeasurementWrapper errorBinding = MeasurementWrapper.bind(errorView);
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewLookup.findChild(view, R.id.progressBar_Spinner);
            if (shimmerLayout != null) {
                RecyclerView categoriesList = (RecyclerView) ViewLookup.findChild(view, R.id.recycler_view_categories);
                if (categoriesList != null) {
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewLookup.findChild(view,
                            R.id.view_swipeRefreshLayout);
                    if (refreshLayout != null) {
                        // The inflated root must be a CoordinatorLayout, or the cast throws.
                        CoordinatorLayout root = (CoordinatorLayout) view;
                        this.binding = new ListScreenBinding(root, errorBinding, shimmerLayout, categoriesList,
                                refreshLayout, 0);
                        this.errorLayout = errorBinding;
                        return root;
                    }
                    missingId = R.id.view_swipeRefreshLayout;
                } else {
                    missingId = R.id.recycler_view_categories;
                }
            } else {
                missingId = R.id.progressBar_Spinner;
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void D() {
        // viewModel and mainActivity are not reset here, so the cached list and loading flag are
        // still there when N runs again.
        this.E = true;
        this.binding = null;
        this.errorLayout = null;
        this.swipeRefreshLayout = null;
        this.recyclerView = null;
        this.adapter = null;
    }

    @Override
    public final void H(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.reload_menuid) {
            // Reload does nothing while a load is already running, because loadCategories returns
            // early in that case.
            loadCategories();
        } else if (menuItem.getItemId() == R.id.search_menuid) {
            NavigationOptionsBuilder optionsBuilder = new NavigationOptionsBuilder();
            // The same fade is used for all four transitions, so search opens and closes with a
            // crossfade.
            optionsBuilder.enterAnim = android.R.anim.fade_in;
            optionsBuilder.exitAnim = android.R.anim.fade_out;
            optionsBuilder.popEnterAnim = android.R.anim.fade_in;
            optionsBuilder.popExitAnim = android.R.anim.fade_out;
            NavLookup.fromActivity(Q()).navigate(R.id.searchViewFragment, null, optionsBuilder.build());
        }
    }

    @Override
    public final void N(View view) {
        this.swipeRefreshLayout = this.binding.swipeRefreshLayout;
        this.recyclerView = this.binding.recyclerView;
        this.swipeRefreshLayout.setOnRefreshListener(new q0_2(this, 7));
        // The view model is obtained through a provider built on the same object cast to
        // MainActivity below, and D never clears it, so its state is read here to restore the
        // screen.
        this.viewModel = (WallpaperGridViewModel) new ModelProvider((g1_2) Q()).get(WallpaperGridViewModel.class);
        this.mainActivity = (MainActivity) Q();
        R();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(R(), 1, false));
        ActionCallback actionCallback = new ActionCallback(this, 14);
        // If a load is still running from before, the shimmer restarts and the error panel stays
        // hidden; otherwise the shimmer is fully stopped.
        if (this.viewModel.loading.booleanValue()) {
            this.binding.shimmerLayout.setVisibility(0);
            this.binding.shimmerLayout.startShimmer();
            ((LinearLayout) this.errorLayout.container).setVisibility(8);
        } else {
            this.binding.shimmerLayout.setVisibility(8);
            this.binding.shimmerLayout.stopShimmer();
            this.binding.shimmerLayout.hideShimmer();
        }
        this.adapter = new CategoriesAdapter(R(), actionCallback);
        this.recyclerView.setAdapter(this.adapter);
        // Example: a null list or 3 items triggers loadCategories, while 5 or more are shown
        // through the observer without refetching.
        List list = (List) this.viewModel.resultLiveData.d();
        if (list == null || list.size() < 5) {
            loadCategories();
        }
        this.viewModel.resultLiveData.e(p(), new FragmentObserver(3, this));
        ((TextView) this.errorLayout.retryText).setOnClickListener(new ActivityResultAction(this, 13));
    }

    public final void loadCategories() {
        // This early return is the only guard against overlapping loads; the branches below either
        // clear the flag or set it.
        if (this.viewModel.loading.booleanValue()) {
            return;
        }
        // Offline: the list is emptied, the error panel shown, and refresh and shimmer stopped.
        // loading is cleared so that retry can start a new load.
        if (!WallpaperUtils.hasNetworkConnection(R())) {
            this.adapter.clearItems();
            ((LinearLayout) this.errorLayout.container).setVisibility(0);
            this.binding.swipeRefreshLayout.setRefreshing(false);
            this.binding.shimmerLayout.setVisibility(8);
            this.binding.shimmerLayout.stopShimmer();
            this.binding.shimmerLayout.hideShimmer();
            this.viewModel.loading = Boolean.FALSE;
        } else {
            ((LinearLayout) this.errorLayout.container).setVisibility(8);
            this.binding.shimmerLayout.setVisibility(0);
            this.binding.shimmerLayout.startShimmer();
            this.adapter.clearItems();
            this.swipeRefreshLayout.setRefreshing(true);
            this.swipeRefreshLayout.setRefreshing(false);
            this.viewModel.repository.count();
            // With more than 20 entries in the repository the data comes from a TaskDispatcher
            // (code 29) on the view model's executor instead of the network. For example, 25
            // entries take this path and 20 go to the fetch. This branch does not set loading.
            if (this.viewModel.repository.count() > 20) {
                WallpaperGridViewModel wallpaperGridViewModel = this.viewModel;
                wallpaperGridViewModel.getClass();
                wallpaperGridViewModel.executor.submit(new TaskDispatcher(wallpaperGridViewModel, 29));
            } else if (!this.viewModel.loading.booleanValue()) {
                WallpaperGridViewModel wallpaperGridViewModel = this.viewModel;
                String decodeCodes = WallpaperUtils.decodeCodes(WallpaperGridViewModel.encodedCategories);
                // loading is set before the request goes out, so a reload tapped while it is in
                // flight returns early.
                wallpaperGridViewModel.loading = Boolean.TRUE;
                wallpaperGridViewModel.apiService = (ApiService) EventNameEncoder.getInstance().createService();
                wallpaperGridViewModel.apiService.fetchCategories(decodeCodes).j(new q0_2(wallpaperGridViewModel, 1));
            } else {
                this.binding.shimmerLayout.setVisibility(0);
                this.binding.shimmerLayout.startShimmer();
                this.adapter.clearItems();
                ((LinearLayout) this.errorLayout.container).setVisibility(8);
                this.viewModel.loading = Boolean.TRUE;
            }
        }
    }

    public final void scrollListToTop(Boolean smooth) {
        // Any exception, such as from a recyclerView nulled by D, is swallowed, so a scroll
        // request never crashes the screen.
        try {
            if (smooth.booleanValue()) {
                // The smooth path hands a scroller built by d0_2 to the current layout manager.
                a0_2 smoothScroller = new d0_2(this, R(), 9);
                smoothScroller.a = 0;
                this.recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
            } else {
                // The non-smooth path posts ImageSetterOption with code 13 to the main looper
                // after 200 ms instead of scrolling right away.
                new Handler(Looper.getMainLooper()).postDelayed(new ImageSetterOption(0, 13, this), 200L);
            }
        } catch (Exception ignored) {
        }
    }
}
