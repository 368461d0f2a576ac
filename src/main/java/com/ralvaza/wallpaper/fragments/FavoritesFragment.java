/*
 * Shows the user's saved favorites either as a three-column grid of gallery wallpapers through
 * GalleryAdapter or as a list of videos through VideoAdapter, chosen by displayMode, which is read
 * from the view model's page. onCreate gets the FavoritesViewModel from the host activity's
 * provider, and onCreateView binds the layout into binding. onViewCreated then styles the bars,
 * builds the list and both adapters, and calls loadFavorites, so loadFavorites relies on all of
 * those steps having run. The static helpers open a tapped item: wallpapers through the activity's
 * display screen, and videos by navigating to a pager fragment after the list is handed over
 * through DownloadViewModel.
 */
package com.ralvaza.wallpaper.fragments;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.g1_2;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import views.ViewLookup;

import com.bumptech.glide.b_2;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.viewmodels.gridscreens.FavoritesViewModel;
import com.ralvaza.wallpaper.utils.AppConstants;
import com.ralvaza.wallpaper.utils.AppUtils;
import com.ralvaza.wallpaper.utils.TopSpacingDecoration;

import fragment.BaseFragment;
import app.fragment.FragmentObserver;

import browse.GalleryAdapter;

import videos.VideoAdapter;

import app.wallpaper.callbacks.BackPressCallback;
import app.wallpaper.callbacks.BackPressRunnable;
import app.wallpaper.callbacks.FavoritesActionListener;
import app.wallpaper.callbacks.GridSpanLookup;

import app.ui.widget.ConsentFormBuilder;

import java.util.ArrayList;
import java.util.List;

import navigation.FragmentTransitionBuilder;
import navigation.NavigationManager;

/**
 * Helpers and callbacks reach their state through the public fields below, and most of those
 * fields are filled only in onViewCreated.
 */
public class FavoritesFragment extends BaseFragment {

    public static final int ZERO_INDEX = 0;

    /**
     * Holds the views found in onCreateView and is set to null in onDestroyView, so code that
     * touches views must not run outside that window.
     */
    public ConsentFormBuilder binding;
    public FavoritesViewModel viewModel;
    public GalleryAdapter adapter;
    public VideoAdapter listAdapter;
    public RecyclerView recyclerView;
    public MainActivity mainActivity;
    /**
     * In loadFavorites, 1 shows the gallery grid and 2 the video list, and any other value loads
     * nothing; onViewCreated overwrites it from viewModel.page.
     */
    public int displayMode = 1;

    /**
     * Prefers the view model's galleryItems and rebuilds a list from the adapter's items only when
     * that list is null or empty. The list is used only by AppUtils.shouldOpenDisplay, and the
     * display opens only when that check returns true, with the same position and the caller's
     * flag.
     */
    public static void openWallpaper(FavoritesFragment fragment, int position, Boolean flag) {
        List wallpapers = fragment.viewModel.galleryItems;
        if (wallpapers == null || wallpapers.size() == 0) {
            List items = fragment.adapter.items;
            ArrayList filtered = new ArrayList<>();
            if (items != null && !items.isEmpty()) {
                // Leave out entries with the reserved id "0001"
                for (GalleryModel model : (List<GalleryModel>) items) {
                    if (!model.getId().equals("0001")) {
                        filtered.add(model);
                    }
                }
            }
            // A null or empty adapter list leaves this as an empty list, never null.
            wallpapers = filtered;
        }
        if (AppUtils.shouldOpenDisplay(fragment.mainActivity, wallpapers, "FavoritesFragment", position)) {
            fragment.mainActivity.openDisplay(4, position, "FavoritesFragment", flag);
        }
    }

    /** openWallpaper and openVideo under the names the click and ad callbacks call. */
    public static void showFavoriteWallpapers(FavoritesFragment fragment, int position, Boolean flag) {
        openWallpaper(fragment, position, flag);
    }

    public static void openVideoDisplay(FavoritesFragment fragment, int position) {
        openVideo(fragment, position);
    }

    public static void openVideo(FavoritesFragment fragment, int position) {
        List videos = fragment.viewModel.videoItems;
        // Nothing happens when the view model has no video list. Otherwise that list is handed
        // over through the activity's DownloadViewModel before navigating.
        if (videos != null) {
            new support.ModelProvider(fragment.mainActivity).get(download.DownloadViewModel.class).videos = videos;
            // Going forward slides the new screen in from the right and the old one out to the
            // left, and going back plays the mirrored pair.
            FragmentTransitionBuilder transitionBuilder = new FragmentTransitionBuilder();
            Bundle bundle = new Bundle();
            transitionBuilder.enterAnim = R.anim.slide_in_right;
            transitionBuilder.exitAnim = R.anim.slide_out_left;
            transitionBuilder.popEnterAnim = R.anim.slide_in_left;
            transitionBuilder.popExitAnim = R.anim.slide_out_right;
            // The tapped position travels in the arguments next to which_video_display, which is
            // fixed at 6 here.
            bundle.putInt("which_video_display", 6);
            bundle.putInt("position", position);
            fragment.mainActivity.navController.navigate(R.id.videoDisplayUsingViewPager2Fragment, bundle,
                    transitionBuilder.build());
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model comes from the host activity's provider rather than this fragment's, so
        // this fragment uses the instance held there.
        viewModel = (FavoritesViewModel) new viewmodel.ModelProvider((g1_2) requireHostActivity())
                .get(FavoritesViewModel.class);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_favorites_fragment, menu);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // id always holds the view being looked up, so when any lookup returns null the checks
        // fall through to the throw, which names that view's resource.
        View view = inflater.inflate(R.layout.fragment_favorites, container, false);
        int id = R.id.appbar;
        LinearLayout appbar = (LinearLayout) ViewLookup.findChildViewById(view, id);
        if (appbar != null) {
            id = R.id.no_favorites_container;
            LinearLayout no_favorites_container = (LinearLayout) ViewLookup.findChildViewById(view, id);
            if (no_favorites_container != null) {
                id = R.id.recycler_view_grid;
                RecyclerView recycler_view_grid = (RecyclerView) ViewLookup.findChildViewById(view, id);
                if (recycler_view_grid != null) {
                    id = R.id.toolbar;
                    View toolbar = ViewLookup.findChildViewById(view, id);
                    if (toolbar != null) {
                        q0_2 binding = new q0_2((Toolbar) toolbar, 4);
                        id = R.id.view_swipeRefreshLayout;
                        SwipeRefreshLayout view_swipeRefreshLayout = (SwipeRefreshLayout) ViewLookup
                                .findChildViewById(view, id);
                        if (view_swipeRefreshLayout != null) {
                            this.binding = new ConsentFormBuilder((CoordinatorLayout) view,
                                    appbar,
                                    no_favorites_container,
                                    recycler_view_grid,
                                    binding,
                                    view_swipeRefreshLayout);
                            return view;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        // The views are gone after this point, so the binding is cleared here, and onDestroy
        // clears it again.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        binding = null;
        // adapter and recyclerView are rebuilt in onViewCreated, so clearing them here only drops
        // the references.
        adapter = null;
        recyclerView = null;
    }

    @Override
    public final void onOptionsItemClicked(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // The up arrow sets the ad factor to 0.25 and then leaves through the activity's back
            // handling.
            mainActivity.adViewModel.setFactor(0.25F);
            mainActivity.onBackPressed();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        b_2.b(mainActivity).a();
    }

    @Override
    public final void onViewCreated(View view) {
        // The toolbar must be installed as the support action bar before the getSupportActionBar
        // calls below, which configure it.
        Toolbar toolbar = (Toolbar) ((q0_2) binding.toolbar).b;
        ((AppCompatActivity) getHostActivity()).setSupportActionBar(toolbar);

        enableOptionsMenu();
        // mainActivity is set here rather than in onCreate, so every method that reads it depends
        // on onViewCreated having run first.
        mainActivity = (MainActivity) requireHostActivity();

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getHostActivity().getTheme();
        Window window = mainActivity.getWindow();

        // The same boolean setting picks the bar colors here and the list's top spacing below:
        // true uses the theme's translucentColor and false uses colorPrimary.
        if (AppUtils.getBooleanSetting(mainActivity.prefs)) {
            theme.resolveAttribute(R.attr.translucentColor, typedValue, true);
            int translucentColor = typedValue.data;
            toolbar.setBackground(new ColorDrawable(translucentColor));
            window.setStatusBarColor(translucentColor);
            // Below Android O, both branches color the navigation bar from a separate theme
            // attribute instead of the chosen color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.setNavigationBarColor(translucentColor);
            } else {
                theme.resolveAttribute(R.attr.navigationBarColorForAPILessThanO, typedValue, true);
                window.setNavigationBarColor(typedValue.data);
            }
        } else {
            theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);
            int colorPrimary = typedValue.data;
            toolbar.setBackground(new ColorDrawable(colorPrimary));
            window.setStatusBarColor(colorPrimary);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.setNavigationBarColor(colorPrimary);
            } else {
                theme.resolveAttribute(R.attr.navigationBarColorForAPILessThanO, typedValue, true);
                window.setNavigationBarColor(typedValue.data);
            }
        }

        ((AppCompatActivity) getHostActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getHostActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setOnMenuItemClickListener(new FavoritesActionListener(this));

        ((SwipeRefreshLayout) binding.refreshLayout)
                .setDistanceToTriggerSync(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, requireResources().getDisplayMetrics())));
        ((SwipeRefreshLayout) binding.refreshLayout).setOnRefreshListener(new FavoritesActionListener(this));

        recyclerView = (RecyclerView) binding.list;

        // Uses three columns, and GridSpanLookup decides how many of them each item spans.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 3);

        recyclerView.setLayoutManager(gridLayoutManager);

        gridLayoutManager.setSpanSizeLookup(new GridSpanLookup(1, this));

        // With the setting on, items clear only the status bar; otherwise they also clear the
        // action bar, so a 24 px status bar and a 56 px action bar give 80 px of top space.
        if (AppUtils.getBooleanSetting(mainActivity.prefs)) {
            recyclerView.addItemDecoration(new TopSpacingDecoration(AppUtils.getStatusBarHeight(mainActivity)));
        } else {
            recyclerView.addItemDecoration(new TopSpacingDecoration(AppUtils.getStatusBarHeight(mainActivity) + AppUtils.getActionBarHeight(mainActivity)));
        }

        // Restores the last mode from the view model before loadFavorites reads it.
        displayMode = viewModel.page;
        adapter = new GalleryAdapter(mainActivity, this, new FavoritesActionListener(this), (int) mainActivity.screenHeight, viewModel.position, false);

        listAdapter = new VideoAdapter(mainActivity, new FavoritesActionListener(this), (int) mainActivity.screenHeight);

        // The gallery adapter is attached first, and loadFavorites swaps in listAdapter only when
        // displayMode is 2 and video items exist.
        recyclerView.setAdapter(adapter);
        loadFavorites();

        NavigationManager navController = new NavigationManager(NavHostFragment.findNavController(this));
        // Any exception while reaching the current back-stack entry or its saved state is
        // swallowed, so the screen still sets up without this observer.
        try {
            // Observe results delivered under the key "4"
            navController.currentEntry().savedState().liveData(String.valueOf(4))
                    .observe(getViewLifecycleOwner(), new FragmentObserver(1, this));
        } catch (Exception e) {
        }

        // The callback is tied to the view's lifecycle owner, so it is removed when this view is
        // destroyed and added again on the next onViewCreated.
        requireHostActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressCallback(this, view, 0));
    }

    /**
     * Fills the list for the current displayMode from the view model and always stops the refresh
     * spinner at the end. When nothing is found, it shows the empty container and posts a
     * BackPressRunnable 250 ms later, with argument 0 for the gallery and 1 for videos.
     */
    public final void loadFavorites() {
        List favoriteItems;

        if (displayMode == 1) {
            if ((favoriteItems = viewModel.loadGalleryItems(mainActivity)) != null && favoriteItems.size() > 0) {
                // The list is copied so the inserts below don't change the list the view model
                // returned.
                favoriteItems = new ArrayList(favoriteItems);
                // Insert defaultGallery entries at fixed intervals when not translucent
                if (!AppUtils.getBooleanSetting(mainActivity.prefs) && favoriteItems.size() >= 60
                        && !((GalleryModel) favoriteItems.get(54)).getId().equals(AppConstants.defaultGallery.getId())) {
                    // This runs only with at least 60 items and only when index 54 doesn't already
                    // hold defaultGallery. After the first insert at 54, each step moves 55 ahead,
                    // so every 54 original items are followed by one entry, and the loop rechecks
                    // the size as it grows. With 120 items it inserts at 54 (size 121), then at
                    // 109 (size 122), and the next index, 164, ends the loop.
                    for (int i = 54; i < favoriteItems.size(); i += 54) {
                        if (i != 54) {
                            i += 1;
                        }
                        favoriteItems.add(i, AppConstants.defaultGallery);
                    }
                }
                adapter.setItems(favoriteItems);
                // Reattaching here makes the grid show the gallery adapter even if listAdapter was
                // attached before.
                recyclerView.setAdapter(adapter);
                ((LinearLayout) binding.emptyContainer).setVisibility(View.GONE);
            } else {
                ((LinearLayout) binding.emptyContainer).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new BackPressRunnable(this, 0), 250L);
            }
            // Only one adapter keeps items at a time: gallery mode empties the video adapter here,
            // and video mode empties the gallery adapter below.
            listAdapter.items = null;
            listAdapter.d();
        } else if (displayMode == 2) {
            if ((favoriteItems = viewModel.loadVideoItems(mainActivity)) != null && favoriteItems.size() > 0) {
                // The view model's list is assigned directly here, without the copy the gallery
                // branch makes.
                listAdapter.items = favoriteItems;
                listAdapter.d();
                recyclerView.setAdapter(listAdapter);
                ((LinearLayout) binding.emptyContainer).setVisibility(View.GONE);
            } else {
                ((LinearLayout) binding.emptyContainer).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new BackPressRunnable(this, 1), 250L);
            }
            adapter.setItems(null);
        }

        // These final steps run for any displayMode, including values other than 1 and 2.
        adapter.d();
        listAdapter.d();
        ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
    }
}
