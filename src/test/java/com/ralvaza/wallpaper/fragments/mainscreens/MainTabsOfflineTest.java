/*
 * Runs the same offline check on the Categories, Videos and Trending tabs in turn, on one started
 * activity. For each tab, check waits for a first load, then goes offline and reloads. It expects
 * the error layout and an empty list, then goes online, taps the retry and expects the list back
 * at its first size with the error hidden.
 */
package com.ralvaza.wallpaper.fragments.mainscreens;

import static com.ralvaza.wallpaper.fragments.mainscreens.TabsTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** Categories, Videos and Trending: a reload offline shows the error layout; its retry refills the list. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsOfflineTest {

    @After
    public void tearDown() {
        // The tests write rows into the database, so it is closed to keep them out of the next
        // test's sandbox.
        closeDatabase();
    }

    @Test
    public void offlineReloadShowsErrorLayoutAndRetryRefills() throws Exception {
        MainActivity activity = startAtMainPager();
        // Each check leaves the network online, which the next tab's first load needs.
        check(activity, "Categories", CategoriesFragment.class, R.id.recycler_view_categories);
        check(activity, "Videos", GridVideosFragment.class, R.id.recycler_view_grid);
        check(activity, "Trending", TrendingFragment.class, R.id.recycler_view_grid);
    }

    private static void check(MainActivity activity, String tab, Class<? extends Fragment> type, int listId)
            throws Exception {
        openTab(activity, tab);
        Fragment page = page(activity, type);
        RecyclerView list = page.requireView().findViewById(listId);
        waitFor(() -> count(list) > 0);
        // The retry must restore this exact count, not just any non-empty list.
        int loaded = count(list);

        setOnline(false);
        page.onOptionsItemSelected(new RoboMenuItem(R.id.reload_menuid));
        View error = page.requireView().findViewById(R.id.error_layout_id);
        // The tab title is the assertion message, so a failure names the tab.
        assertEquals(tab, View.VISIBLE, error.getVisibility());
        assertEquals(tab, 0, count(list));

        setOnline(true);
        clickableIn(error).performClick();
        waitFor(() -> count(list) == loaded);
        assertEquals(tab, View.GONE, error.getVisibility());
    }
}
