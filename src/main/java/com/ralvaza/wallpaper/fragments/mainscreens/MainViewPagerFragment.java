/*
 * Builds the app's main tabbed screen. onCreateView inflates the layout, checks that each required
 * child view exists and stores them in a MainPagerBinding, which onViewCreated must then read.
 * onViewCreated installs the toolbar as the action bar and colors the status and navigation bars
 * from theme attributes. It then fills a ViewPager2 with the tab fragments and links it to the
 * TabLayout by attaching a TabPagerMediator by hand. The fragment also registers back-press,
 * tab-selection and drawer handlers, and onDestroyView detaches the mediator in the reverse of the
 * order it was attached.
 */
package com.ralvaza.wallpaper.fragments.mainscreens;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.drawerlayout.widget.DrawerViews;
import androidx.recyclerview.widget.q0_2;
import androidx.viewpager2.widget.ViewPager2;

import app.browse.FragmentListPagerAdapter;
import app.wallpaper.callbacks.BackPressCallback;
import fragment.BaseFragment;
import androidx.fragment.app.FragmentManager;
import fragment.ViewLifecycleHolder;
import app.observers.MainPagerRunnable;
import pager.PagerAdapterObserver;
import tabs.PagerTabSelectedListener;
import tabs.TabPageChangeCallback;
import tabs.TabPagerMediator;
import tabs.TabSelectionListener;
import viewbinding.MainPagerBinding;
import views.ViewFinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import java.util.ArrayList;
import java.util.List;

public class MainViewPagerFragment extends BaseFragment {
    public final String tag = "MainViewPagerFragment";

    public MainActivity mainActivity;
    public MainPagerBinding binding;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public FragmentListPagerAdapter pagerAdapter;
    public TabPagerMediator tabLayoutMediator;
    public FragmentManager fragmentManager;
    /**
     * Set to true when the up button opens the drawer; the field is public, so the runnables and
     * callbacks that are given this fragment can read it.
     */
    public boolean homePressed = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // i always holds the id of the lookup in progress, so the exception below names the first
        // missing view; for example, if the toolbar is found but the pager is not, i becomes
        // R.id.viewPager before the throw.
        View inflate = inflater.inflate(R.layout.fragment_main_view_pager, container, false);
        int i = R.id.appbar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(inflate, R.id.appbar);
        if (appBarLayout != null) {
            i = R.id.tablayout;
            TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(inflate, R.id.tablayout);
            if (tabLayout != null) {
                i = R.id.toolbar;
                View toolbarView = ViewFinder.findChildViewById(inflate, R.id.toolbar);
                if (toolbarView != null) {
                    // The toolbar is wrapped in a q0_2 with tag 4, and onViewCreated casts field b
                    // of this wrapper back to the Toolbar.
                    q0_2 toolbarBinding = new q0_2((Toolbar) toolbarView, 4);
                    ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findChildViewById(inflate, R.id.viewPager);
                    if (viewPager2 != null) {
                        CoordinatorLayout root = (CoordinatorLayout) inflate;
                        MainPagerBinding pagerBinding = new MainPagerBinding();
                        pagerBinding.root = root;
                        pagerBinding.appBar = appBarLayout;
                        pagerBinding.tabLayout = tabLayout;
                        pagerBinding.toolbar = toolbarBinding;
                        pagerBinding.viewPager = viewPager2;
                        this.binding = pagerBinding;
                        return root;
                    }
                    i = R.id.viewPager;
                }
            }
        }
        // Reached when any required child is null; getResourceName turns the int id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view) {
        //initialize
        mainActivity = (MainActivity) requireActivity();
        Toolbar toolbar = (Toolbar) ((q0_2) binding.toolbar).b;
        mainActivity.setSupportActionBar(toolbar);

        enableOptionsMenu();
        mainActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mainActivity.getSupportActionBar().show();

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = mainActivity.getTheme();
        // Passing true resolves references so typedValue.data holds the final color; the same
        // TypedValue is reused below, so each read of data must directly follow its own
        // resolveAttribute call.
        theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);

        int color = typedValue.data;
        ColorDrawable colorBackground = new ColorDrawable(color);
        toolbar.setBackground(colorBackground);
        Window window = mainActivity.getWindow();
        window.setStatusBarColor(color);

        // Navigation color
        if (WallpaperUtils.getBooleanSetting(mainActivity.prefs)) {
            theme.resolveAttribute(R.attr.translucentColor, typedValue, true);
            int translucentColorC = typedValue.data;
            if (Build.VERSION.SDK_INT >= 26) {
                window.setNavigationBarColor(translucentColorC);
            } else {
                theme.resolveAttribute(R.attr.navigationBarColorForAPILessThanO, typedValue, true);
                window.setNavigationBarColor(typedValue.data);
            }
        } else if (Build.VERSION.SDK_INT >= 26) {
            window.setNavigationBarColor(color);
        } else {
            theme.resolveAttribute(R.attr.navigationBarColorForAPILessThanO, typedValue, true);
            window.setNavigationBarColor(typedValue.data);
        }
        // adding tab items
        ArrayList<androidx.fragment.app.Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new CategoriesFragment());
        fragmentList.add(new HomeGridFragment());

        // The video tab needs API 23 or later and a device that reports the live-wallpaper
        // feature, so the tab count is either three or four.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && mainActivity.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_LIVE_WALLPAPER)) {
            fragmentList.add(new GridVideosFragment());
        }
        fragmentList.add(new TrendingFragment());

        // preparing view pager
        fragmentManager = getChildFragmentManager();
        ViewLifecycleHolder viewLifecycleOwner = getViewLifecycleOwner();
        // The holder is initialized before its lifecycle field is handed to the adapter.
        viewLifecycleOwner.initialize();
        pagerAdapter = new FragmentListPagerAdapter(fragmentList, fragmentManager, viewLifecycleOwner.lifecycle);
        viewPager = (ViewPager2) binding.viewPager;
        // Lets the pager save and restore its current page with the view state.
        viewPager.setSaveEnabled(true);
        viewPager.setAdapter(pagerAdapter);
        // preparing tab layout
        tabLayout = (TabLayout) binding.tabLayout;
        tabLayoutMediator = new TabPagerMediator(tabLayout, viewPager, new q0_2(this, 10));
        // attach the mediator: keep tab selection and pager position in sync
        if (tabLayoutMediator.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        // The adapter must already be set on the pager; otherwise this reads null and the check
        // below throws.
        tabLayoutMediator.adapter = viewPager.getAdapter();
        if (tabLayoutMediator.adapter == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        tabLayoutMediator.attached = true;
        // These two listeners give two-way sync: page swipes move the tab indicator, and tab taps
        // move the pager.
        tabLayoutMediator.onPageChangeCallback = new TabPageChangeCallback(tabLayout);
        viewPager.registerOnPageChangeCallback(tabLayoutMediator.onPageChangeCallback);
        tabLayoutMediator.onTabSelectedListener = new PagerTabSelectedListener(viewPager, true);
        tabLayout.addOnTabSelectedListener(tabLayoutMediator.onTabSelectedListener);
        tabLayoutMediator.pagerAdapterObserver = new PagerAdapterObserver(tabLayoutMediator);
        // Registered so the mediator hears of adapter data changes; onDestroyView unregisters this
        // same observer.
        tabLayoutMediator.adapter.registerAdapterDataObserver(tabLayoutMediator.pagerAdapterObserver);
        // Tabs are built now from the current adapter, and the indicator is then placed on the
        // pager's current item, which can be a restored page rather than 0.
        tabLayoutMediator.populateTabsFromPagerAdapter();
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0, true, true);

        // Added separately from the mediator, so it is not removed by the detach steps in
        // onDestroyView.
        this.tabLayout.addOnTabSelectedListener(new TabSelectionListener(this,1));

        Q_backPressed(view);
        // run deferred UI work after 250 ms
        new Handler(Looper.getMainLooper()).postDelayed(new MainPagerRunnable(this,0),
                250);
    }

    /**
     * The callback is bound to the view lifecycle owner, so the dispatcher drops it when this view
     * is destroyed.
     */
    private void Q_backPressed(View view) {
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressCallback(this,
                view, 1));
    }

    @Override
    public final void onOptionsItemClicked(MenuItem item) {
        // The up button opens the drawer with START gravity from the activity's DrawerLayout; if
        // the layout has no such drawer, an exception is thrown instead.
        if (item.getItemId() == android.R.id.home) {
            homePressed = true;
            DrawerLayout drawerLayout = mainActivity.drawerLayout;
            View drawerView = DrawerViews.findDrawerWithGravity(drawerLayout, GravityCompat.START);
            if (drawerView == null) {
                throw new IllegalArgumentException("No drawer view found with gravity " + DrawerViews.gravityToString(GravityCompat.START));
            }
            drawerLayout.openDrawer(drawerView);
            // run deferred UI work after the drawer starts opening
            new Handler(Looper.getMainLooper()).postDelayed(new MainPagerRunnable(this,1),
                    250);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
        viewPager = null;
        // detach the mediator from the pager, its adapter and the tab layout
        if (tabLayoutMediator.adapter != null) {
            tabLayoutMediator.adapter.unregisterAdapterDataObserver(tabLayoutMediator.pagerAdapterObserver);
            tabLayoutMediator.pagerAdapterObserver = null;
        }
        tabLayoutMediator.tabLayout.removeOnTabSelectedListener(tabLayoutMediator.onTabSelectedListener);
        tabLayoutMediator.viewPager.unregisterOnPageChangeCallback(tabLayoutMediator.onPageChangeCallback);
        tabLayoutMediator.onTabSelectedListener = null;
        tabLayoutMediator.onPageChangeCallback = null;
        tabLayoutMediator.adapter = null;
        tabLayoutMediator.attached = false;
        tabLayoutMediator = null;
        tabLayout = null;
        pagerAdapter = null;
        fragmentManager = null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // The activity reference outlives the view and is only cleared here, when the fragment
        // leaves the activity.
        mainActivity = null;
    }
}
