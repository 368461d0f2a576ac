/*
 * Shows one category's wallpapers in a three-column grid, filled either from the local database
 * cache or from a network request, and lets the user reload, re-sort and open an image.
 * onCreateView collects the required child views into a binding object, or throws if one is
 * absent. onViewCreated then styles the toolbar and system bars, gets the view model, wires the
 * menu, swipe-refresh and retry listeners, builds the adapter and starts the first load.
 * loadCategoryImages is the central load path: the fragment's isLoading flag and the view model's
 * loading flag and pending call keep requests from overlapping, and the shimmer spinner, error
 * layout and swipe indicator are switched to match. openGallery passes the current list to the
 * activity.
 */
package com.ralvaza.wallpaper.fragments;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.g1_2;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import views.ViewLookup;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.measurement.v5_2;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.utils.AppConstants;
import com.ralvaza.wallpaper.utils.WallpaperUtils;
import com.ralvaza.wallpaper.utils.TopSpacingDecoration;
import com.ralvaza.wallpaper.viewmodels.gridscreens.CachedLoadTask;
import com.ralvaza.wallpaper.viewmodels.gridscreens.LiveGridViewModel;

import net.Cancellable;

import runnables.DispatchRunnable;

import app.measurement.upload.EventNameEncoder;
import app.measurement.upload.MeasurementWrapper;

import bindings.ViewHolder;

import base.BaseFragment;

import app.browse.GalleryAdapter;
import app.browse.OptionsAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.wallpaper.callbacks.CategoryGridArgs;
import app.wallpaper.callbacks.CategoryLoadObserver;
import app.wallpaper.callbacks.CategoryMenuListener;
import app.wallpaper.callbacks.GridSpanLookup;

import navgraph.BackStackEntry;
import navgraph.NavigationController;

import options.ImageSetterOption;

import cydenia.GalleryDao;

import api.ApiService;

import dialogs.SheetDialog;

import sorting.SortOption;

import support.ActionDispatcher;
import support.ModelProvider;

import tasks.CachedQueryTask;

public class CategoryGridFragment extends BaseFragment {
    /**
     * Obtained in onViewCreated and not cleared in onDestroyView, so its loading flag, pending
     * call, repository and result LiveData persist while the view is rebuilt.
     */
    public LiveGridViewModel viewModel;
    public GalleryAdapter adapter;
    /**
     * Holds the parsed navigation arguments; getCategory() supplies the category id used for both
     * the cache count and the network request.
     */
    public CategoryGridArgs sortOption;
    public ViewHolder binding;
    /**
     * Kept apart from binding so the error layout and retry text can be reached directly; cleared
     * together with the view in onDestroyView.
     */
    public MeasurementWrapper errorBinding;

    public RecyclerView recyclerView;
    public NavigationController navController;
    public static final int defaultPosition = 0;
    public MainActivity mainActivity;
    /**
     * Fragment-side guard, TRUE from the moment a load starts here; a refresh resets it to FALSE
     * before the check in loadCategoryImages.
     */
    public Boolean isLoading = Boolean.FALSE;

    @Override
    public final void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_grid_category, menu);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container)
    {
        // Children are looked up in a fixed order, and missingId always names the view being
        // checked, so the exception below reports the first one that was absent.
        View root = inflater.inflate(R.layout.fragment_category_grid, container, false);
        int missingId = R.id.appbar;
        LinearLayout appbar = (LinearLayout) ViewLookup.find(root, R.id.appbar);
        if (appbar != null)
        {
            missingId = R.id.error_layout_id;
            View errorLayoutView = ViewLookup.find(root, R.id.error_layout_id);
            if (errorLayoutView != null)
            {
                MeasurementWrapper errorBinding = MeasurementWrapper.bind(errorLayoutView);
                ShimmerFrameLayout spinner = (ShimmerFrameLayout) ViewLookup.find(root, R.id.progressBar_Spinner);
                if (spinner != null)
                {
                    RecyclerView recyclerView = (RecyclerView) ViewLookup.find(root, R.id.recycler_view_grid);
                    if (recyclerView != null)
                    {
                        View toolbarView = ViewLookup.find(root, R.id.toolbar);
                        if (toolbarView != null)
                        {
                            Toolbar toolbar = (Toolbar) toolbarView;
                            q0_2 toolbarHolder = new q0_2(toolbar, 4);
                            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewLookup.find(root,
                                    R.id.view_swipeRefreshLayout);
                            if (swipeRefresh != null)
                            {
                                // Built only when all six required views were found; every later
                                // method reads views through this holder.
                                binding = new ViewHolder(  //set data to binding class
                                        (CoordinatorLayout) root,
                                        appbar,
                                        errorBinding,
                                        spinner,
                                        recyclerView,
                                        toolbarHolder,
                                        swipeRefresh
                                );

                                this.errorBinding = errorBinding;
                                return root;
                            }
                            missingId = R.id.view_swipeRefreshLayout;
                        }
                        else { missingId = R.id.toolbar; }
                    }
                    else { missingId = R.id.recycler_view_grid; }
                }
                else { missingId = R.id.progressBar_Spinner; }
            }
        }
        // Reached for whichever required view was missing; the message ends with that view's full
        // resource name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDetach()
    {
        // Dropped here as well as in onDestroyView, so no view references outlive the attachment.
        binding = null;
        super.onDetach();
    }
    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // Only view-bound fields are released; viewModel and mainActivity are kept.
        binding = null;
        errorBinding = null;
        adapter = null;
        recyclerView = null;
        navController = null;
    }

    @Override
    public final void onPause()
    {
        super.onPause();
    }
    @Override
    public final void onResume()
    {
        super.onResume();
    }

    @Override
    public final void onStop()
    {
        super.onStop();
    }
    @Override
    public final void onLowMemory() {
        called = true;
        com.bumptech.glide.b_2.b(requireContext()).a();
    }

    @Override
    public final void onViewCreated(@NonNull View view)
    {
        //mainActivity
        if(mainActivity == null) {
            mainActivity = (MainActivity) requireActivity();
        }
        //navController
        navController = new NavigationController(NavHostFragment.findNavController(this));
        //get sortOption
        try {
        // Parse failures are ignored, leaving sortOption unchanged; loadCategoryImages calls
        // sortOption.getCategory(), so it relies on this succeeding.
        sortOption = CategoryGridArgs.fromBundle(arguments); } catch (Exception ignored){}
         //toolbar binding
        Toolbar toolbar = (Toolbar) ((q0_2) binding.toolbarHolder).b;
        // The toolbar comes from the holder built in onCreateView and must become the support
        // action bar before getSupportActionBar() is used further down.
        AppCompatActivity compatActivity = (AppCompatActivity) getActivity();
        compatActivity.setSupportActionBar(toolbar); //setup toolbar as actionBar
        enableOptionsMenu();
        mainActivity = (MainActivity) requireActivity();
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getActivity().getTheme();
        Window window = mainActivity.getWindow();
        // The boolean setting picks the colour source: translucentColor when set, colorPrimary
        // otherwise; in both cases toolbar, status bar and (from API O on) navigation bar share
        // one colour.
        if(WallpaperUtils.getBooleanSetting(mainActivity.prefs)) //translucent effect
        {
            theme.resolveAttribute(R.attr.translucentColor, typedValue, true);
            int color = typedValue.data;
            toolbar.setBackground(new ColorDrawable(color)); //toolbar
            window.setStatusBarColor(color); //status bar Color
            //navbar bar
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { window.setNavigationBarColor(color); }
            else { theme.resolveAttribute(R.attr.navigationBarColorForAPILessThanO, typedValue, true);
                   // Below API O the navigation bar takes its own theme attribute instead of the
                   // toolbar colour.
                   window.setNavigationBarColor(typedValue.data); }
        }
        else
        {
            theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);
            int color = typedValue.data;
            toolbar.setBackground(new ColorDrawable(color)); //toolbar
            window.setStatusBarColor(color); //status bar Color
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { window.setNavigationBarColor(color); }
            else { theme.resolveAttribute(R.attr.navigationBarColorForAPILessThanO, typedValue, true);
                   // Same fallback as in the translucent branch.
                   window.setNavigationBarColor(typedValue.data); }
        }

        //actionbar
        compatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Further down, the swipe trigger distance is 100 dp converted to pixels (300 px at
        // density 3.0), and the shimmer spinner is shown only if viewModel.loading is already set,
        // so a request still running in the view model keeps its indicator; otherwise the spinner
        // is hidden.
        compatActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);

        //menu Item Listener
        toolbar.setOnMenuItemClickListener(new CategoryMenuListener(this));

        //swipe refresh effect
        ((SwipeRefreshLayout) binding.swipeRefresh).setDistanceToTriggerSync(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                100, getResources().getDisplayMetrics())));

        //ViewModel
        viewModel  = (LiveGridViewModel) new ModelProvider((g1_2) this).get(LiveGridViewModel.class);

        //set onRefreshListener
        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new q0_2(this, 5));

        //progressBar
        if(viewModel.loading)
        {
            ((ShimmerFrameLayout) binding.spinner).setVisibility(View.VISIBLE);
            ((ShimmerFrameLayout) binding.spinner).startShimmer();
            ((LinearLayout) errorBinding.errorLayout).setVisibility(View.GONE);
        }
        else
        {
            ((ShimmerFrameLayout) binding.spinner).setVisibility(View.GONE);
            ((ShimmerFrameLayout) binding.spinner).stopShimmer();
            ((ShimmerFrameLayout) binding.spinner).hideShimmer();
        }
        //recyclerView - GridView
        recyclerView = (RecyclerView) binding.recyclerView;
        requireContext();
        // Three columns; the span size of each position comes from GridSpanLookup.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridSpanLookup(0, this));
        // The top gap follows the same setting as the colours: translucent mode reserves only the
        // status bar height, otherwise action bar plus status bar, e.g. 168 + 72 = 240 px.
        if(WallpaperUtils.getBooleanSetting(mainActivity.prefs)) {
            recyclerView.addItemDecoration(new TopSpacingDecoration(WallpaperUtils.getStatusBarHeight(mainActivity))); }
        else { recyclerView.addItemDecoration(new TopSpacingDecoration(WallpaperUtils.getActionBarHeight(mainActivity) +
                                                                        WallpaperUtils.getStatusBarHeight(mainActivity))); }

        //adapter
        CategoryMenuListener menuListener = new CategoryMenuListener(this);

        //retry
        ((TextView) errorBinding.retryText).setOnClickListener(new ActionDispatcher(this, 9));

        // The adapter gets the screen height and the view model's lastPage, which the reload menu
        // can reset to -1.
        adapter = new GalleryAdapter(mainActivity, this, menuListener,
                            (int) mainActivity.screenHeight, viewModel.lastPage, false);
        recyclerView.setAdapter(adapter);

        //call items loading
        List<GalleryModel> list = (List<GalleryModel>) viewModel.resultLiveData.getValue();
        // Results kept in the view model are reused when there are at least 10: with 25 retained
        // items nothing is fetched, with 4 or none a load starts.
        if(list == null || list.size() < 10) { loadCategoryImages(false); }
        viewModel.resultLiveData.observe(getViewLifecycleOwner(), new CategoryLoadObserver(this, 1));

        // The current back-stack entry's saved state under key "1" is observed; if there is no
        // entry or any step throws, the exception is swallowed and that observer is simply not
        // registered.
        String key = String.valueOf(1);
        try {
            BackStackEntry entry = navController.getCurrentEntry();
            Objects.requireNonNull(entry);
            entry.getStateHandle()
                .getLiveData(key).observe(getViewLifecycleOwner(), new CategoryLoadObserver(this, 0));
        } catch (Exception e) {}
    }
    @Override
    public final void onOptionsItemClicked(@NonNull MenuItem item)
    {
        // Up arrow in the toolbar returns through the activity's back handling.
        if(item.getItemId() ==  android.R.id.home)
        {
            mainActivity.onBackPressed(); //back to home fragment
        }
        else if(item.getItemId() == R.id.reload_menuid)
        {
            // Only while the activity's ad view model is active are the page counter and the
            // adapter's ad position reset to -1.
            if(mainActivity.adViewModel.isActive())
            {
                viewModel.lastPage = -1;
                GalleryAdapter adapter = this.adapter;
                if(adapter != null) { adapter.adPosition = -1; }
            }
            // Reload puts the sort back to the default. Only with that value can loadCategoryImages
            // use the offline cache.
            viewModel.category = AppConstants.defaultCategory;
            loadCategoryImages(false);
        }
        else if(item.getItemId() == R.id.sort_menuid)
        {
            // Sorting is chosen in a bottom-sheet dialog.
            showSortDialog();
        }
    }
    public final void showSortDialog() {
        // Each option pairs a label shown to the user with the key that becomes viewModel.category
        // and is sent as the sort parameter.
        List<SortOption> sortOptions = new ArrayList<>();
        sortOptions.add(new SortOption("Views", "views"));
        sortOptions.add(new SortOption("Downloads", "downloads"));
        sortOptions.add(new SortOption("Rating", "rating"));

        SheetDialog dialog = new SheetDialog(requireContext(), R.style.BottomSheetDialogThemeBackgroundDim);

        // The current sort is passed along with the options; the dialog itself is handed to the
        // click callback.
        OptionsAdapter optionsAdapter = new OptionsAdapter(requireContext(),
                sortOptions, viewModel.category, new v5_2(19, this, dialog));
        // Inflate the layout for the dialog
        try {
            // requestFeature has to run before setContentView below; any failure here is caught
            // and the dialog keeps its default title handling.
            Window dialogWindow = dialog.getWindow();
            Objects.requireNonNull(dialogWindow);
            dialogWindow.requestFeature(Window.FEATURE_NO_TITLE); } //title
        catch (Exception exception) {
            int[] table = AppConstants.codeTable;
            exception.getMessage();
        }
        dialog.setContentView(getLayoutInflater().inflate(R.layout.dialog_sort_images, null));

        // Initialize RecyclerView
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_sort_by);
        requireContext();
        // Orientation 1 is vertical, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        recyclerView.setAdapter(optionsAdapter);

        // Posted to the main looper so it runs after the current message, once the dialog's
        // content and list are set.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new DispatchRunnable(12, this, dialog));
    }
    /**
     * With refresh TRUE any in-flight call is cancelled and isLoading cleared first, so a new load
     * always starts; with FALSE a load already marked in isLoading is cancelled rather than
     * repeated.
     */
    public final void loadCategoryImages(Boolean refresh)
    {
        //refresh call
        if(refresh)
        {
            // A pending call is cancelled only while executing and not finished, so a completed
            // call is left alone.
            if(viewModel.loading)
            {
                //cancel running call
                Cancellable pendingCall = viewModel.pendingCall;
                if(pendingCall != null && pendingCall.isExecuting()
                        && !viewModel.pendingCall.isFinished()) {
                    viewModel.pendingCall.cancel();
                }
            }
            ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
            ((ShimmerFrameLayout) binding.spinner).setVisibility(View.GONE);
            ((ShimmerFrameLayout) binding.spinner).stopShimmer();
            ((ShimmerFrameLayout) binding.spinner).hideShimmer();
            isLoading = Boolean.FALSE;
        }
        if(!isLoading)
        {
            // Without a connection the else branch clears the list and shows the error layout
            // instead.
            if(WallpaperUtils.hasNetworkConnection(requireContext()))
            {
                    adapter.clearItems();
                    ((LinearLayout) errorBinding.errorLayout).setVisibility(View.GONE);
                    ((ShimmerFrameLayout) binding.spinner).setVisibility(View.VISIBLE);
                    ((ShimmerFrameLayout) binding.spinner).startShimmer();
                    // Set before the source is chosen so a second call while this one runs goes to
                    // the final else branch.
                    isLoading = Boolean.TRUE;

                    ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(true);
                    ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);

                    //handler
                    try { final Handler handler = new Handler(Looper.getMainLooper());
                          // A task is posted to run after 200 ms; a failure to post is ignored.
                          handler.postDelayed(new ImageSetterOption(0, 10, this), 200L); } catch (Exception ignored) { }
                    int itemCount;
                    int offLoadCount;

                    // Category "0" counts every cached row and needs more than 200; any other
                    // category counts rows matching "<id>_*", e.g. "7_*" for "7", and needs more
                    // than 50.
                    if (sortOption.getCategory().equals("0")) {
                        v5_2 repository = viewModel.repository;
                        // itemCount becomes 0 when repository.c holds TRUE, and 0 never exceeds
                        // either threshold, so the network branch is taken.
                        if ((Boolean) repository.c) { itemCount = 0; }
                        else {
                            ((GalleryDao) repository.b).countAll();
                            itemCount = ((GalleryDao) repository.b).countAll();
                        }
                        offLoadCount = 200;
                    }
                    else {
                        String pattern = sortOption.getCategory().concat("_*");
                        v5_2 repository = viewModel.repository;
                        if ((Boolean) repository.c) { itemCount = 0; }
                        else {
                            ((GalleryDao) repository.b).countByPrefix(pattern);
                            itemCount = ((GalleryDao) repository.b).countByPrefix(pattern);
                        }
                        // The cache is used only when the count is strictly above the threshold
                        // and the sort is the default: 201 rows for category "0" with default sort
                        // load offline, 200 rows or any other sort go to the network.
                        offLoadCount = 50;
                    }
                    //offLine
                    if(itemCount > offLoadCount && viewModel.category.equals(AppConstants.defaultCategory))
                    {
                        //load offline data
                        if (sortOption.getCategory().equals("0"))
                            viewModel.executor.submit(new CachedLoadTask(viewModel, 0));
                        else {
                            String pattern = sortOption.getCategory().concat("_*");
                            // Same pattern as used for the count, so the offline query matches the
                            // rows counted.
                            viewModel.executor.submit(new CachedQueryTask(9, viewModel, pattern));
                        }
                    }
                    else
                    {
                        //onAProcessRunning
                        if(!viewModel.loading)
                        {
                            //load onWeb of Database Updating
                            String categoryId = sortOption.getCategory();
                            // Reached only when no request is running in the view model; the
                            // category id and current sort become the request parameters.
                            String sort = viewModel.category;
                            Cancellable pendingCall = viewModel.pendingCall;
                            // Any stale call still executing is cancelled before it is replaced.
                            if(pendingCall != null && pendingCall.isExecuting()
                                    && !viewModel.pendingCall.isFinished()) {
                                viewModel.pendingCall.cancel();
                            }
                            // Marked before enqueueing so overlapping calls from other paths see a
                            // request in progress.
                            viewModel.loading = Boolean.TRUE;
                            ApiService apiService = viewModel.apiService =
                                    (ApiService) EventNameEncoder.getInstance().getService();
                            // A null sort falls back to the key "sort".
                            String sortKey = sort == null ? "sort" : sort;
                            viewModel.pendingCall = apiService.fetchCategory(
                                    WallpaperUtils.buildQueryParam(LiveGridViewModel.requestParam), categoryId, sortKey);
                            // The request runs asynchronously; its callback is given the view
                            // model, not the fragment, so it does not depend on this view still
                            // existing.
                            viewModel.pendingCall.enqueue(new q0_2(viewModel, 2));
                        }
                        else  //ANOTHER PROCESS IS RUNNING
                        {
                            ((ShimmerFrameLayout) binding.spinner).setVisibility(View.VISIBLE);
                            ((ShimmerFrameLayout) binding.spinner).startShimmer();
                            ((LinearLayout) errorBinding.errorLayout).setVisibility(View.GONE);
                            // Another request is already running in the view model: only the
                            // spinner state is shown and no second request is made.
                            isLoading = Boolean.TRUE;
                            ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(true);
                            ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
                        }
                    }
            }
            else
            {
                adapter.clearItems();
                ((LinearLayout) errorBinding.errorLayout).setVisibility(View.VISIBLE);
                ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
                ((ShimmerFrameLayout) binding.spinner).setVisibility(View.GONE);
                ((ShimmerFrameLayout) binding.spinner).stopShimmer();
                ((ShimmerFrameLayout) binding.spinner).hideShimmer();
                // Cleared so the retry text or a refresh can start a new attempt.
                isLoading = Boolean.FALSE;
            }
        }
        else {
            //DataGettingRunning
            if(viewModel.loading)
            {
                //Cancel
                Cancellable pendingCall = viewModel.pendingCall;
                // A load is already marked in isLoading and this is not a refresh: a running
                // network call is cancelled and no new load starts.
                if(pendingCall != null && pendingCall.isExecuting()
                        && !viewModel.pendingCall.isFinished()) {
                    viewModel.pendingCall.cancel();
                }
            }
            ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(isLoading);
            ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        }
    }
    /**
     * Static and given the fragment explicitly, so callbacks holding only the host can open the
     * viewer.
     */
    public static void openGallery(CategoryGridFragment host, int position, Boolean firstSlider)
    {
        List<GalleryModel> list = (List<GalleryModel>) host.viewModel.resultLiveData.getValue();
        // With no results in the view model, the adapter's items are copied instead, leaving out
        // any item whose id equals "0001".
        if(list == null || list.size() == 0)
        {
            List<GalleryModel> items = (List<GalleryModel>) host.adapter.items;
            List<GalleryModel> copy = new ArrayList<>();
            if(items != null && !items.isEmpty())
            {
                for (GalleryModel model : items)
                {
                    if(!model.getId().equals("0001")) { copy.add(model); }
                }
            }
            list = copy;
        }
        // The tag is the class name followed by the current time in milliseconds, giving each
        // saved list its own key.
        String listTag = "CategoryGridFragment".concat(String.valueOf(System.currentTimeMillis()));
        // The activity is asked to open the viewer only when saveListIfMinSize reports success for
        // this list and position.
        if(WallpaperUtils.saveListIfMinSize(host.mainActivity, list, listTag, position))
        {
            host.mainActivity.scheduleAction(1, position, listTag, firstSlider);
        }
    }
}
