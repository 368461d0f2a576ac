/*
 * Runs the wallpaper search screen: it inflates and checks the layout, styles the toolbar and
 * system bars, wires the search box and a row of clickable sample tags, and turns a typed term
 * into a search through TagGridViewModel. A query is trimmed, lowercased, stripped of a trailing
 * 's' and mapped through categories and tag synonyms. It then runs either as a local SQL lookup of
 * tag ids or as a network search. Results reach the grid through LiveData observers registered in
 * onViewCreated. Leaving the screen may first show an interstitial ad. openSearchResults saves the
 * current items under a session id and schedules an activity action with it.
 */
package com.ralvaza.wallpaper.fragments;

import actions.ActionCallback;

import app.browse.GalleryAdapter;

import ads3.FullScreenCallbackAdapter;

import android.app.Activity;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.g1_2;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.ApiService;

import app.wallpaper.callbacks.ClickableLinkSpan;
import app.wallpaper.callbacks.GridSpanLookup;
import app.wallpaper.callbacks.SearchClickListener;
import app.wallpaper.callbacks.SearchFocusRunnable;
import app.wallpaper.callbacks.SearchInterstitialListener;
import app.wallpaper.callbacks.SearchResultsObserver;
import app.wallpaper.callbacks.SearchedViewArgs;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.ads.w10;
import com.google.android.gms.internal.measurement.v5_2;
import com.google.android.material.textfield.TextInputEditText;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.CategoriesModel;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.models.TagIDInteger;
import com.ralvaza.wallpaper.utils.AppConstants;
import com.ralvaza.wallpaper.utils.GalleryQueryUtils;
import com.ralvaza.wallpaper.utils.TopSpacingDecoration;
import com.ralvaza.wallpaper.utils.WallpaperUtils;
import com.ralvaza.wallpaper.viewmodels.gridscreens.GalleryDbTask;
import com.ralvaza.wallpaper.viewmodels.gridscreens.GalleryListCallback;
import com.ralvaza.wallpaper.viewmodels.gridscreens.GalleryPageCallback;
import com.ralvaza.wallpaper.viewmodels.gridscreens.ImageGridViewModel;
import com.ralvaza.wallpaper.viewmodels.gridscreens.TagGridViewModel;

import cydenia.GalleryDao;

import database.AppDatabase;
import database.SqlQuery;

import app.fragment.BackPressedCallback;
import app.fragment.z_2;

import navigation.NavigationController;

import network.ApiClient;

import query.SearchRequest;

import routing.NavigationFinder;

import tags.TagSpan;
import tags.TagSynonym;

import tasks.QueryTask;

import text.StringHelper;

import ui.UiHelper;

import viewmodel.ViewModelLoader;

import app.ui.widget.EditorActionHandler;
import widget.SearchTextWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * View references are set in onCreateView and onViewCreated and cleared in onDestroyView, so any
 * method that touches them must run while the view exists; mainActivity and viewModel are kept
 * across that teardown.
 */
public class SearchedViewFragment extends z_2 {

    /**
     * Holds the views checked in onCreateView; the rest of the class reads them back through its
     * fields with casts, so the constructor argument order at the point of creation must stay in
     * step with those casts.
     */
    public w10 binding;
    public NavigationController navController;
    /**
     * exitScreen finds the navigation controller from this view, so it must not be called after
     * onDestroyView has set it to null.
     */
    public CoordinatorLayout rootView = null;
    public GalleryAdapter adapter;
    /**
     * openSearchResults prefers this list over the adapter's items whenever it is non-empty.
     */
    public List<GalleryModel> galleryItems = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextInputEditText searchInput;
    public ImageView searchBarClose;
    public TextView retryText;
    public MainActivity mainActivity;
    public TagGridViewModel viewModel;
    public SwipeRefreshLayout swipeRefresh;
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Shown joined by ", " as clickable links; the span offsets are computed from this order and
     * from each tag's length.
     */
    public final String[] sampleTags = {"topview", "flowers", "neon", "galaxy", "ocean", "car", "planets", "avenue", "mountain", "waterfall", "cat", "dog", "cute", "dark", "red", "blue"};

    /**
     * Adds no menu items; the toolbar's up arrow still reaches onOptionsItemClicked as
     * android.R.id.home.
     */
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    /**
     * Each required child is looked up in a fixed order, and id is moved to that view's id just
     * before its lookup. The first null leaves id naming the missing view, so the exception below
     * reports it; for example, a layout without the toolbar ends with id = R.id.toolbar.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the returned view is attached to the container by the
        // caller, not here.
        View view = inflater.inflate(R.layout.fragment_search_view, container, false);
        int id = R.id.appbar;
        LinearLayout appbar = (LinearLayout) UiHelper.findChildViewById(view, R.id.appbar);
        if (appbar != null) {
            id = R.id.progressBar_Spinner;
            ShimmerFrameLayout shimmer = (ShimmerFrameLayout) UiHelper.findChildViewById(view, R.id.progressBar_Spinner);
            if (shimmer != null) {
                id = R.id.recycler_view_grid;
                RecyclerView grid = (RecyclerView) UiHelper.findChildViewById(view, R.id.recycler_view_grid);
                if (grid != null) {
                    id = R.id.search_bar_close;
                    ImageView closeButton = (ImageView) UiHelper.findChildViewById(view, R.id.search_bar_close);
                    if (closeButton != null) {
                        id = R.id.search_bar_enter;
                        ImageView enterButton = (ImageView) UiHelper.findChildViewById(view, R.id.search_bar_enter);
                        if (enterButton != null) {
                            id = R.id.search_info_container;
                            RelativeLayout infoContainer = (RelativeLayout) UiHelper.findChildViewById(view, R.id.search_info_container);
                            if (infoContainer != null) {
                                id = R.id.textInputEditText;
                                TextInputEditText editText = (TextInputEditText) UiHelper.findChildViewById(view, R.id.textInputEditText);
                                if (editText != null) {
                                    id = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) UiHelper.findChildViewById(view, R.id.toolbar);
                                    if (toolbar != null) {
                                        id = R.id.tx_retry;
                                        TextView retry = (TextView) UiHelper.findChildViewById(view, R.id.tx_retry);
                                        if (retry != null) {
                                            id = R.id.txSampleTags;
                                            TextView sampleTagsText = (TextView) UiHelper.findChildViewById(view, R.id.txSampleTags);
                                            if (sampleTagsText != null) {
                                                id = R.id.tx_search_info;
                                                TextView searchInfo = (TextView) UiHelper.findChildViewById(view, R.id.tx_search_info);
                                                if (searchInfo != null) {
                                                    id = R.id.view_swipeRefreshLayout;
                                                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) UiHelper.findChildViewById(view, R.id.view_swipeRefreshLayout);
                                                    if (refreshLayout != null) {
                                                        // The inflated root must itself be a
                                                        // CoordinatorLayout, or this cast throws.
                                                        CoordinatorLayout root = (CoordinatorLayout) view;
                                                        binding = new w10(root, appbar, shimmer, grid, closeButton, enterButton, infoContainer, editText, toolbar, retry, sampleTagsText, searchInfo, refreshLayout);
                                                        rootView = root;
                                                        return root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Drops every view reference so the destroyed view hierarchy is not held, then calls super
     * last.
     */
    @Override
    public final void onDestroyView() {
        navController = null;
        rootView = null;
        binding = null;
        if (adapter != null) {
            // The adapter is emptied before the reference is released below, so it no longer holds
            // the old results.
            adapter.setItems(new ArrayList<>());
        }
        searchInput = null;
        swipeRefresh = null;
        recyclerView = null;
        adapter = null;
        searchBarClose = null;
        retryText = null;
        super.onDestroyView();
    }

    @Override
    public final void onOptionsItemClicked(MenuItem item) {
        // The toolbar's up arrow plays a click at 0.25 volume and hides the keyboard, then takes
        // the same path as the system back button.
        if (item.getItemId() == android.R.id.home) {
            mainActivity.adViewModel.playClickSound(0.25F);
            hideKeyboard();
            handleBackPress();
        }
    }

    /**
     * Setup order matters: the toolbar must become the support action bar before
     * getSupportActionBar is used further down, and the views, adapter and observers must exist
     * before the search term from the arguments is applied.
     */
    @Override
    public final void onViewCreated(View view) {
        if (navController == null) navController = new NavigationController(NavHostFragment.findNavController(this));
        ((AppCompatActivity) getActivity()).setSupportActionBar((Toolbar) binding.i);
        enableOptionsMenu();
        // requireActivity throws if the fragment is not attached, so mainActivity is never null
        // after this.
        mainActivity = (MainActivity) requireActivity();
        TypedValue colorValue = new TypedValue();
        Resources.Theme theme = getActivity().getTheme();
        Window window = mainActivity.getWindow();
        // The boolean setting chooses translucent colors over the theme's primary color for the
        // toolbar, status bar and navigation bar. Below API O, both branches give the navigation
        // bar its own themed attribute instead.
        if (WallpaperUtils.getBooleanSetting(mainActivity.prefs)) {
            theme.resolveAttribute(R.attr.translucentColor, colorValue, true);
            int translucentColor = colorValue.data;
            ((Toolbar) binding.i).setBackground(new ColorDrawable(translucentColor));
            window.setStatusBarColor(translucentColor);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.setNavigationBarColor(translucentColor);
            } else {
                theme.resolveAttribute(R.attr.navigationBarColorForAPILessThanO, colorValue, true);
                window.setNavigationBarColor(colorValue.data);
            }
        } else {
            theme.resolveAttribute(R.attr.colorPrimary, colorValue, true);
            int appColor = colorValue.data;
            ((Toolbar) binding.i).setBackground(new ColorDrawable(appColor));
            window.setStatusBarColor(appColor);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.setNavigationBarColor(appColor);
            } else {
                theme.resolveAttribute(R.attr.navigationBarColorForAPILessThanO, colorValue, true);
                window.setNavigationBarColor(colorValue.data);
            }
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        navController = new NavigationController(NavHostFragment.findNavController(this));
        searchBarClose = (ImageView) binding.e;
        searchInput = (TextInputEditText) binding.h;
        retryText = (TextView) binding.j;
        // One listener class serves the retry text, the close button and the enter button; the int
        // passed in tells them apart.
        retryText.setOnClickListener(new SearchClickListener(this, 0));
        ((RelativeLayout) binding.g).setVisibility(View.GONE);
        // The close and enter buttons are shown only if the box already holds text, for example
        // after the term from the arguments has been restored.
        if (searchInput.getText().toString().length() > 0) {
            searchBarClose.setVisibility(View.VISIBLE);
            ((ImageView) binding.f).setVisibility(View.VISIBLE);
        } else {
            searchBarClose.setVisibility(View.GONE);
            ((ImageView) binding.f).setVisibility(View.GONE);
        }
        searchBarClose.setOnClickListener(new SearchClickListener(this, 1));
        ((ImageView) binding.f).setOnClickListener(new SearchClickListener(this, 2));
        searchInput.addTextChangedListener(new SearchTextWatcher(this, 3));
        searchInput.setOnEditorActionListener(new EditorActionHandler(this, 1));
        swipeRefresh = (SwipeRefreshLayout) binding.m;
        // The pull needed to start a refresh is 100 dp converted to pixels; on a screen with
        // density 2.0 that is 200 px.
        swipeRefresh.setDistanceToTriggerSync(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics())));
        swipeRefresh.setOnRefreshListener(new ActionCallback(this, 9));
        recyclerView = (RecyclerView) binding.d;
        requireContext();
        // Three columns, with each position's span size supplied by GridSpanLookup.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridSpanLookup(2, this));
        // In translucent mode the grid is padded only by the status bar height. Otherwise the
        // action bar height is added too, for example 24 + 56 = 80 px of top spacing.
        if (WallpaperUtils.getBooleanSetting(mainActivity.prefs)) {
            recyclerView.addItemDecoration(new TopSpacingDecoration(WallpaperUtils.getStatusBarHeight(mainActivity)));
        } else {
            recyclerView.addItemDecoration(new TopSpacingDecoration(WallpaperUtils.getStatusBarHeight(mainActivity) + WallpaperUtils.getActionBarHeight(mainActivity)));
        }
        // The sample-tag text is always pushed below both the status bar and the action bar,
        // whichever bar style is in use.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ((TextView) binding.k).getLayoutParams();
        int margintop = WallpaperUtils.getStatusBarHeight(mainActivity) + WallpaperUtils.getActionBarHeight(mainActivity);
        params.topMargin = margintop;
        if (sampleTags.length > 0) {
            ArrayList<TagSpan> allTagSpans = new ArrayList<>();
            StringBuilder tagsDisplay = new StringBuilder();
            int currentIndex = 0;
            // currentIndex advances by each tag's length plus 2 for the ", " separator. For
            // example, "topview" spans 0 to 7, and "flowers" starts at 9 and ends at 16. After the
            // last tag no separator is added, but the extra advance is never used.
            for (int i = 0; i < sampleTags.length; i++) {
                String tag = sampleTags[i];
                tagsDisplay.append(tag);
                allTagSpans.add(new TagSpan(tag, currentIndex, currentIndex + tag.length(), false));
                if (i != (sampleTags.length - 1)) {
                    tagsDisplay.append(", ");
                }
                currentIndex += tag.length() + 2;
            }
            // Spans are applied only after the full string exists, since their offsets index into
            // it.
            SpannableString spannableString = new SpannableString(tagsDisplay.toString());
            for (TagSpan span : allTagSpans) {
                spannableString.setSpan(new ClickableLinkSpan(this, span.tag), span.start, span.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            ((TextView) binding.k).setText(spannableString);
            ((TextView) binding.k).setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            ((TextView) binding.k).setVisibility(View.GONE);
        }
        // The adapter takes viewModel.selectedIndex, so the view model has to be obtained before
        // the adapter is built.
        viewModel = (TagGridViewModel) new ViewModelLoader((g1_2) this).get(TagGridViewModel.class);
        adapter = new GalleryAdapter(mainActivity, this, new SearchInterstitialListener(this), (int) mainActivity.screenHeight, viewModel.selectedIndex, false);
        recyclerView.setAdapter(adapter);
        // Observers are bound to the view's lifecycle, so they stop delivering once the view is
        // destroyed.
        viewModel.imagesLiveData.e(getViewLifecycleOwner(), new SearchResultsObserver(this, 1));
        try {
            // Listens for a value posted under key "3" in the current back stack entry's saved
            // state. Any exception here leaves that observer unregistered, and setup continues.
            navController.getCurrentBackStackEntry().getSavedStateHandle().b(String.valueOf(3)).e(getViewLifecycleOwner(), new SearchResultsObserver(this, 0));
        } catch (Exception e) {
        }
        // The system back button is routed through BackPressedCallback for as long as the view
        // lifecycle lasts.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressedCallback(2, this, true));
        SearchedViewArgs args = SearchedViewArgs.fromBundle(arguments);
        String searchText = args.getSearchTerm();
        if (searchText != null && searchText.length() > 0) {
            searchInput.setText(searchText);
            // Results already loaded are kept instead of searching again
            try {
                // A null value or any other exception falls through to runSearch, so a fresh
                // search runs whenever existing results cannot be confirmed.
                if (((List) viewModel.imagesLiveData.d()).size() != 0) {
                    return;
                }
            } catch (Exception e) {
            }
            runSearch();
        } else {
            // With no term, focusing the search box is posted to the main looper so it runs after
            // the current message; the placeholder panel is then shown.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new SearchFocusRunnable(this, 1), 0);
            showEmptyState();
        }
    }

    /**
     * Shows the "type a word" placeholder and stops the shimmer only when the box is empty and the
     * adapter check returns zero. Otherwise it changes nothing.
     */
    public final void showEmptyState() {
        String query = searchInput.getText().toString();
        if (query != null && query.length() == 0 && adapter.a() == 0) {
            ((TextView) binding.l).setCompoundDrawablesWithIntrinsicBounds(null, UiHelper.getDrawable(mainActivity, R.drawable.ic_baseline_search_placeholder_24), null, null);
            ((TextView) binding.l).setText("Type a word in search box and enter");
            retryText.setVisibility(View.GONE);
            ((RelativeLayout) binding.g).setVisibility(View.VISIBLE);
            ((ShimmerFrameLayout) binding.c).setVisibility(View.GONE);
            ((ShimmerFrameLayout) binding.c).stopShimmer();
            ((ShimmerFrameLayout) binding.c).hideShimmer();
        }
    }

    /**
     * Uses the currently focused view's window token. With no focused view nothing happens, and
     * any exception is ignored.
     */
    public final void hideKeyboard() {
        try {
            View view = requireActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Tries the ads in order: an interstitial first, then a LevelPlay ad, and otherwise leaves at
     * once. Either ad is shown only if the rollout check passes and the adapter reports an ad is
     * due. isBackBlocked is set before the ad is shown, and exitScreen is not called on the ad
     * paths.
     */
    public final void handleBackPress() {
        mainActivity.adViewModel.playClickSound(0.25F);
        // A missing rollout preference reads as 0.
        boolean isAdEligible = WallpaperUtils.isWithinRollout(mainActivity.prefs.getInt(AppConstants.AD_ROLLOUT_KEY, 0));
        if (isAdEligible) {
            if (adapter != null && adapter.isAdDue(null) && mainActivity.isInterstitialReady(null)) {
                FullScreenCallbackAdapter fullScreenCallbackAdapter = new FullScreenCallbackAdapter(this, 6);
                mainActivity.isBackBlocked = true;
                mainActivity.showInterstitialAd(fullScreenCallbackAdapter);
                return;
            }
        }
        // Reached only when the interstitial was not shown, whether because it was not ready or
        // the rollout check failed.
        if (isAdEligible && adapter.isAdDue(null) && mainActivity.isLevelPlayReady(null)) {
            SearchInterstitialListener listener = new SearchInterstitialListener(this);
            mainActivity.isBackBlocked = true;
            mainActivity.showLevelPlayAd(listener);
        } else {
            exitScreen();
        }
    }

    /**
     * Clears the grid, then pops the navigation stack from rootView. If nothing could be popped,
     * the hosting activity is finished instead.
     */
    public final void exitScreen() {
        adapter.clear();
        boolean isPopSuccess = NavigationFinder.findNavController(rootView).navigateUp();
        if (!isPopSuccess) {
            requireActivity().finish();
        }
    }

    /**
     * Normalizes the term, then decides between a general gallery load, a local tag lookup and a
     * network search. Which one runs is recorded in finalRequest and dispatched at the end.
     */
    public final void runSearch() {
        String query = searchInput.getText().toString();
        if (query != null) {
            ((RelativeLayout) binding.g).setVisibility(View.GONE);
            ((ShimmerFrameLayout) binding.c).setVisibility(View.VISIBLE);
            ((ShimmerFrameLayout) binding.c).startShimmer();
            // Shimmer starts and the keyboard hides before any lookup, so the loading state shows
            // even while the local query runs on this thread.
            hideKeyboard();
            // For example, "  Cats " becomes "cats" here and "cat" after the plural step below.
            query = query.trim().toLowerCase(Locale.ENGLISH);
            // A trailing 's' is dropped so plural terms match singular tags
            if (query.length() > 0 && query.charAt(query.length() - 1) == 's') {
                query = query.substring(0, query.length() - 1);
            }
            // An empty query counts as generic, just like a match in genericTags. Generic queries
            // skip every lookup and leave finalRequest empty, which loads the general gallery.
            boolean isGenericTag = false;
            if (!query.isEmpty()) {
                for (int i = 0; i < GalleryQueryUtils.genericTags.size(); i++) {
                    if (query.trim().toLowerCase(Locale.ENGLISH).equals(GalleryQueryUtils.genericTags.get(i))) {
                        isGenericTag = true;
                        break;
                    }
                }
            } else {
                isGenericTag = true;
            }
            // Protocol for the dispatch below: "" asks for the general list, "SEARCHING" means
            // results are already on their way from the view model, and any other value is a
            // gallery query run through QueryTask.
            String finalRequest = "";
            if (!isGenericTag) {
                // Stays -1 unless a category's display name equals the query exactly. The match
                // uses the plural-stripped term, before synonyms are applied.
                int categoryId = -1;
                for (CategoriesModel category : GalleryQueryUtils.categories) {
                    if (category.getDisplayname().equals(query)) {
                        categoryId = category.getId();
                        break;
                    }
                }
                if (!query.isEmpty()) {
                    // The first alias that matches replaces the query with its canonical tag;
                    // later entries are not checked.
                    for (TagSynonym syn : GalleryQueryUtils.tagSynonyms) {
                        if (query.equals(syn.alias)) {
                            query = syn.canonical;
                            break;
                        }
                    }
                }
                v5_2 repo = viewModel.repository;
                // Stays true unless the local tag lookup below runs, in which case the network is
                // skipped.
                boolean searchOnline = true;
                // The local tag table is used once it holds more than 50 tags
                if (!(Boolean) repo.c) {
                    ((GalleryDao) repo.b).countTags();
                    if (((GalleryDao) repo.b).countTags() > 50) {
                        searchOnline = false;
                        // Prefix pattern for LIKE; for example, "cat" becomes "cat%".
                        String likePattern = StringHelper.concat(query, "%");
                        GalleryDao dao = (GalleryDao) viewModel.repository.b;
                        // Exact tag matches sort before prefix matches. Arguments 1 and 3 take the
                        // exact term and 2 and 4 take the pattern, with positions counted from 1.
                        SqlQuery sqlQuery = SqlQuery.acquire(4, "SELECT DISTINCT id FROM tags where tagName = ? OR tagName LIKE ? ORDER BY CASE WHEN tagName = ? THEN 0 WHEN tagName LIKE ? THEN 1 END");
                        if (query == null) {
                            sqlQuery.bindNull(1);
                        } else {
                            sqlQuery.bindString(1, query);
                        }
                        if (likePattern == null) {
                            sqlQuery.bindNull(2);
                        } else {
                            sqlQuery.bindString(2, likePattern);
                        }
                        if (query == null) {
                            sqlQuery.bindNull(3);
                        } else {
                            sqlQuery.bindString(3, query);
                        }
                        if (likePattern == null) {
                            sqlQuery.bindNull(4);
                        } else {
                            sqlQuery.bindString(4, likePattern);
                        }
                        AppDatabase database = (AppDatabase) dao.database;
                        // The query runs synchronously on the calling thread, which here is the UI
                        // thread.
                        database.assertNotSuspendingTransaction();
                        Cursor cursor = com.bumptech.glide.d_2.K(database, sqlQuery);
                        ArrayList<TagIDInteger> tagIds;
                        try {
                            // The cursor is closed and the query released in finally, even if
                            // reading a row throws.
                            tagIds = new ArrayList<>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                tagIds.add(new TagIDInteger(cursor.getInt(0)));
                            }
                        } finally {
                            cursor.close();
                            sqlQuery.release();
                        }
                        // Above 500, the built query string is handed to QueryTask in the dispatch
                        // below. Otherwise a query built with the true flag is submitted directly,
                        // and "SEARCHING" marks it as pending.
                        int totalGalleryCount = viewModel.repository.e();
                        if (totalGalleryCount > 500) {
                            finalRequest = GalleryQueryUtils.buildGalleryQuery(categoryId, false, tagIds);
                        } else {
                            String generatedQuery = GalleryQueryUtils.buildGalleryQuery(categoryId, true, tagIds);
                            viewModel.submitQuery(generatedQuery);
                            finalRequest = "SEARCHING";
                        }
                    }
                }
                if (searchOnline) {
                    ((ShimmerFrameLayout) binding.c).setVisibility(View.VISIBLE);
                    ((ShimmerFrameLayout) binding.c).startShimmer();
                    // The API service is created on first use and stored on the view model for
                    // later calls.
                    if (viewModel.apiService == null) {
                        viewModel.apiService = (ApiService) ApiClient.getInstance().createService();
                    }
                    // Search results go to GalleryPageCallback together with categoryId, so a
                    // category match is carried into how the page is handled.
                    viewModel.apiService.searchGallery(WallpaperUtils.toRequestParam(TagGridViewModel.searchParams), query).j(new GalleryPageCallback(viewModel, categoryId));
                    finalRequest = "SEARCHING";
                }
            }
            Handler finalSearchHandler = new Handler(Looper.getMainLooper());
            // The focus runnable is posted 200 ms later, after the keyboard has been hidden above.
            finalSearchHandler.postDelayed(new SearchFocusRunnable(this, 0), 200);
            // Old results are cleared before new ones arrive, so the two sets never mix in the
            // grid.
            adapter.clear();
            // A concrete query string is run on the view model's executor rather than on the UI
            // thread.
            if (finalRequest != null && !finalRequest.equals("") && !finalRequest.equals("SEARCHING")) {
                SearchRequest searchRequest = new SearchRequest(finalRequest);
                QueryTask queryTask = new QueryTask(11, viewModel, searchRequest);
                viewModel.executor.submit(queryTask);
                ((RelativeLayout) binding.g).setVisibility(View.GONE);
            } else if (finalRequest != null && finalRequest.equals("")) {
                // The same 500 threshold chooses between loading the general list from the
                // database task and fetching it over the network.
                if (viewModel.repository.e() > 500) {
                    GalleryDbTask dbTask = new GalleryDbTask(viewModel, 1);
                    viewModel.executor.submit(dbTask);
                } else {
                    if (viewModel.apiService == null) {
                        viewModel.apiService = (ApiService) ApiClient.getInstance().createService();
                    }
                    viewModel.apiService.getGalleryList(WallpaperUtils.toRequestParam(ImageGridViewModel.listParams)).j(new GalleryListCallback(viewModel, 1));
                }
                ((RelativeLayout) binding.g).setVisibility(View.GONE);
            } else if (finalRequest == null) {
                ((ShimmerFrameLayout) binding.c).setVisibility(View.GONE);
                ((ShimmerFrameLayout) binding.c).stopShimmer();
                ((ShimmerFrameLayout) binding.c).hideShimmer();
                adapter.clear();
                ((TextView) binding.l).setCompoundDrawablesWithIntrinsicBounds(null, UiHelper.getDrawable(mainActivity, R.drawable.ic_baseline_search_off_24), null, null);
                ((TextView) binding.l).setText("Images Not Available for\nSearched Term");
                retryText.setVisibility(View.VISIBLE);
                ((RelativeLayout) binding.g).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the keyboard and builds a session id from the class's simple name followed by the
     * current time in milliseconds. The items are then saved under that id, and an action is
     * scheduled only if saving succeeds.
     */
    public static void openSearchResults(SearchedViewFragment fragment, int mode, Boolean isFromClick) {
        fragment.hideKeyboard();
        String sessionId = SearchedViewFragment.class.getSimpleName().concat(String.valueOf(System.currentTimeMillis()));
        boolean success = false;
        // Non-empty galleryItems take precedence; the adapter's items are used only when it is
        // null or empty.
        if (fragment.galleryItems != null && !fragment.galleryItems.isEmpty()) {
            int size = fragment.galleryItems.size();
            ArrayList<GalleryModel> filteredShuffledList = new ArrayList<>();
            for (GalleryModel model : fragment.galleryItems) {
                // Items whose id equals "0001" are left out of the saved list.
                if (!model.getId().equals("0001")) {
                    filteredShuffledList.add(model);
                }
            }
            success = WallpaperUtils.saveListIfMinSize(fragment.mainActivity, filteredShuffledList, sessionId, mode);
        } else {
            List<GalleryModel> adapterList = fragment.adapter.items;
            ArrayList<GalleryModel> filteredShuffledList = new ArrayList<>();
            // A null or empty adapter list yields an empty list, and saveListIfMinSize decides
            // whether that still counts as saved.
            if (adapterList != null && !adapterList.isEmpty()) {
                for (GalleryModel model : adapterList) {
                    if (!model.getId().equals("0001")) {
                        filteredShuffledList.add(model);
                    }
                }
            }
            success = WallpaperUtils.saveListIfMinSize(fragment.mainActivity, filteredShuffledList, sessionId, mode);
            int size = filteredShuffledList.size();
        }
        if (success) {
            // Passes the same session id used for saving, so the scheduled action can refer to the
            // list just stored.
            fragment.mainActivity.scheduleAction(3, mode, sessionId, isFromClick);
        }
    }
}
