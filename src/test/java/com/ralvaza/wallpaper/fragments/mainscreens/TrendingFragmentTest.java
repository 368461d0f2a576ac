/*
 * Drives the trending tab of the main pager under Robolectric from start to finish. It waits for
 * the grid to fill, then picks the second option in the sort sheet and waits for a list of the
 * same length with different ids. It then taps position 4 to open the image viewer and checks that
 * the viewer starts on that item. Finally it pages the viewer to 25, goes back, and expects the
 * grid to keep position 25 visible. TabsTestSupport helpers start the activity, switch tabs and
 * poll; the two private helpers reach the nav host's current fragment and the adapter's ids.
 */
package com.ralvaza.wallpaper.fragments.mainscreens;

import static com.ralvaza.wallpaper.fragments.mainscreens.TabsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static support.Touch.tapItem;

import android.app.Dialog;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.GalleryModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import support.Wait;

/** Trending tab: fills from the server, a sort choice reloads it, a tap opens the viewer there
 * and back scrolls to the image last shown. */
@RunWith(RobolectricTestRunner.class)
public class TrendingFragmentTest {

    @After
    public void tearDown() {
        // Runs after every test so the next one starts with the database closed; closeDatabase
        // comes from the static TabsTestSupport import.
        closeDatabase();
    }

    @Test
    public void trendingSortChoiceReloadsAndTapOpensViewer() throws Exception {
        MainActivity activity = startAtMainPager();
        openTab(activity, "Trending");
        TrendingFragment trending = page(activity, TrendingFragment.class);
        RecyclerView grid = trending.requireView().findViewById(R.id.recycler_view_grid);
        // The grid fills asynchronously, so the test polls until the adapter holds at least one
        // item before it takes the snapshot.
        waitFor(() -> count(grid) > 0);
        // Ids in adapter order; the reload below is judged by the list no longer equalling this
        // snapshot.
        List<String> before = shownIds(grid);

        trending.onOptionsItemSelected(new RoboMenuItem(R.id.sort_menuid));
        // The sort sheet is shown by posted work, so the main looper is idled before
        // getLatestDialog can return it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView options = sheet.findViewById(R.id.recycler_sort_by);
        assertEquals(Arrays.asList("Last 24 Hour Hit", "Views", "Downloads", "Rating"), texts(options));
        // Child 1 is the second row, "Views"; the click must close the sheet at once and start a
        // reload.
        options.getChildAt(1).performClick();
        assertFalse(sheet.isShowing());
        // Polls until the ids differ; the size check that follows means the sort replaced the list
        // rather than adding to it.
        waitFor(() -> count(grid) > 0 && !shownIds(grid).equals(before));
        assertEquals(before.size(), shownIds(grid).size());

        // Position 4 is the fifth item; its id is taken before the tap so the viewer's item at
        // index 4 can be compared with it.
        String fourth = shownIds(grid).get(4);
        tapItem(grid, 4);
        waitFor(() -> destination(activity) == R.id.imageDisplayFragment);
        ViewPager viewer = activity.findViewById(R.id.imageDisplay_ViewPager);
        // The viewer opens on the tapped index, and its own list holds the same id there, so pager
        // index and grid position line up.
        assertEquals(4, viewer.getCurrentItem());
        ImageDisplayFragment shown = find(activity, ImageDisplayFragment.class);
        assertEquals(fourth, ((GalleryModel) shown.galleryItems.get(4)).getId());
        // Jumping to 25 without animation moves well past the first screenful; idling delivers the
        // page change before going back.
        viewer.setCurrentItem(25, false);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        activity.getOnBackPressedDispatcher().onBackPressed();
        // While navigation settles, the page may be missing or have no view yet, so both must
        // exist before the grid is looked up again.
        waitFor(() -> page(activity, TrendingFragment.class) != null
                && page(activity, TrendingFragment.class).getView() != null);
        RecyclerView back = page(activity, TrendingFragment.class).requireView().findViewById(R.id.recycler_view_grid);
        GridLayoutManager layout = (GridLayoutManager) back.getLayoutManager();
        // It shows and still shows a second later: the grid does not move on after the scroll back.
        assertTrue(Wait.untilSteady(() -> layout.findFirstVisibleItemPosition() <= 25 && 25 <= layout.findLastVisibleItemPosition()));
    }

    /**
     * Returns the nav host's primary navigation fragment cast to the given type; Class.cast throws
     * ClassCastException if a different destination is on top.
     */
    private static <T> T find(MainActivity activity, Class<T> type) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_fragment);
        return type.cast(host.getChildFragmentManager().getPrimaryNavigationFragment());
    }

    /**
     * Reads ids from the adapter's items rather than from bound views, so positions not laid out
     * on screen count too; any adapter other than GalleryAdapter fails the cast.
     */
    private static List<String> shownIds(RecyclerView grid) {
        List<String> ids = new ArrayList<>();
        for (Object item : ((app.browse.GalleryAdapter) grid.getAdapter()).items) {
            ids.add(((GalleryModel) item).getId());
        }
        return ids;
    }
}
