/*
 * Handles the system back gesture for two screens, and the mode given at construction picks the
 * behaviour: 0 for the favorites screen, any other value for the main pager screen. Each press
 * closes one layer of UI in a fixed order: the drawer first, then the pager page or the navigation
 * back stack. Only when nothing else is left does it reset the graph or end the activity.
 */
package app.wallpaper.callbacks;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.fragments.FavoritesFragment;
import com.ralvaza.wallpaper.fragments.mainscreens.MainViewPagerFragment;
import com.ralvaza.wallpaper.main.MainActivity;

import nav.NavLookup;
import navgraph.NavigationGraph;
import screens.BaseFragment;

public final class BackPressCallback extends OnBackPressedCallback {
    public final BaseFragment fragment;
    public final int mode;
    public final View view;

    public BackPressCallback(BaseFragment fragment, View view, int i) {
        // Passing true enables the callback at once, so it takes back presses as soon as it is
        // registered with a dispatcher.
        super(true);
        this.mode = i;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void handleOnBackPressed() {
        int i = this.mode;
        View view = this.view;
        BaseFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // The cast holds only when mode 0 is paired with a FavoritesFragment; any other
                // pairing throws ClassCastException here.
                FavoritesFragment favoritesFragment = (FavoritesFragment) fragment;
                if (favoritesFragment.mainActivity.drawerLayout.isOpen()) {
                    favoritesFragment.mainActivity.drawerLayout.close();
                } else if (!NavLookup.findController(view).popBackStack()) {
                    // Nothing left to pop: reset the graph so it starts at the main pager
                    NavigationGraph graph = new o1.x_2(favoritesFragment.mainActivity.navHostFragment.getNavController()).getNavInflater().inflate(R.navigation.nav_graph);
                    // The start destination is set before setGraph, so the newly set graph opens
                    // on the main pager rather than on the inflated graph's own start.
                    graph.setStartDestination(R.id.mainViewPagerFragment);
                    NavLookup.findController(view).setGraph(graph, null);
                }
                return;
            default:
                MainViewPagerFragment mainViewPagerFragment = (MainViewPagerFragment) fragment;
                // homePressed swallows exactly one back press: while it is set, the press does
                // nothing except clear the flag.
                if (!mainViewPagerFragment.homePressed) {
                    MainActivity mainActivity = mainViewPagerFragment.mainActivity;
                    // With no activity, or while the full-screen view is showing, the press is
                    // ignored.
                    if (mainActivity != null && !mainActivity.isFullScreenShowing) {
                        if (mainActivity.drawerLayout.isOpen()) {
                            mainViewPagerFragment.mainActivity.drawerLayout.close();
                        } else if (mainViewPagerFragment.viewPager.getCurrentItem() > 0) {
                            mainViewPagerFragment.viewPager.setCurrentItem(0);
                            mainViewPagerFragment.mainActivity.sessionViewModel.update();
                        } else if (!NavLookup.findController(view).popBackStack()) {
                            MainActivity mainActivity2 = mainViewPagerFragment.mainActivity;
                            // When the back stack has nothing to pop, the activity is finished.
                            // The exception is when the full-screen flag is set and no recreation
                            // is in progress; then the whole process is killed.
                            if (mainActivity2.isFullScreenShowing && !mainActivity2.recreating) {
                                android.os.Process.killProcess(android.os.Process.myPid());
                            } else {
                                mainActivity2.finish();
                            }
                        }
                    }
                } else {
                    mainViewPagerFragment.homePressed = false;
                }
                return;
        }
    }
}
