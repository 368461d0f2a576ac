/*
 * Tests the Home tab. It shows the server's 56 images; a tap opens the image viewer at that
 * position; and after swiping in the viewer, back returns to a grid scrolled to the last image
 * viewed. The offline test shows the error layout on reload and refills from its retry, and the
 * last test inserts 2000 rows before a reload. Each test closes the shared Room database in
 * tearDown.
 */
package com.ralvaza.wallpaper.fragments.mainscreens;

import static com.ralvaza.wallpaper.fragments.mainscreens.TabsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Touch.tapItem;

import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;
import cydenia.GalleryDao;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import support.Wait;

/** Home tab: the server's images shown and stored; tap, swipe in the viewer, back; offline and retry. */
@RunWith(RobolectricTestRunner.class)
public class HomeGridFragmentTest {

    @After
    public void tearDown() {
        // The tests write rows into the database, so it is closed to keep them out of the next
        // test's sandbox.
        closeDatabase();
    }

    @Test
    public void homeGridFillsTapOpensViewerAndBackScrollsToLastImage() throws Exception {
        MainActivity activity = startAtMainPager();
        openTab(activity, "Home");
        HomeGridFragment home = page(activity, HomeGridFragment.class);
        RecyclerView grid = home.requireView().findViewById(R.id.recycler_view_grid);
        waitFor(() -> count(grid) == 56);
        // At least 56 are stored; the exact row count is checked later with a query.
        assertTrue(home.viewModel.countGalleryImages() >= 56);

        tapItem(grid, 7);
        waitFor(() -> destination(activity) == R.id.imageDisplayFragment);
        // The tapped position reaches the viewer both as an argument and as its current page.
        assertEquals(7, arguments(activity).getInt("position"));
        ViewPager viewer = activity.findViewById(R.id.imageDisplay_ViewPager);
        assertEquals(7, viewer.getCurrentItem());
        // false jumps straight to page 40 with no smooth scroll, so a single idle settles it.
        viewer.setCurrentItem(40, false);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        activity.getOnBackPressedDispatcher().onBackPressed();
        // page() is called again because the Home fragment found before navigating may not be the
        // one shown after back.
        waitFor(() -> page(activity, HomeGridFragment.class) != null
                && page(activity, HomeGridFragment.class).getView() != null);
        // The grid is read from the page shown now, not from the earlier grid reference.
        RecyclerView shown = page(activity, HomeGridFragment.class).requireView().findViewById(R.id.recycler_view_grid);
        GridLayoutManager layout = (GridLayoutManager) shown.getLayoutManager();
        // It shows and still shows a second later: the grid does not move on after the scroll back.
        assertTrue(Wait.untilSteady(() -> layout.findFirstVisibleItemPosition() <= 40 && 40 <= layout.findLastVisibleItemPosition()));
        // The splash and the Home tab both store the list: still one row an image.
        SupportSQLiteDatabase db = ((RoomDatabase) ((GalleryDao) home.viewModel.repository.b).database)
                .getOpenHelper().getReadableDatabase();
        try (Cursor rows = db.query("SELECT COUNT(*), COUNT(DISTINCT id) FROM gallery_images")) {
            rows.moveToFirst();
            // 56 rows and 56 distinct ids mean that storing the list twice added no duplicates.
            assertEquals(56, rows.getInt(0));
            assertEquals(56, rows.getInt(1));
        }
    }

    @Test
    public void offlineReloadShowsErrorLayoutAndRetryLoads() throws Exception {
        MainActivity activity = startAtMainPager();
        openTab(activity, "Home");
        HomeGridFragment home = page(activity, HomeGridFragment.class);
        RecyclerView grid = home.requireView().findViewById(R.id.recycler_view_grid);
        waitFor(() -> count(grid) == 56);

        // A null active network is this helper's way of saying offline.
        setOnline(false);
        home.onOptionsItemSelected(new RoboMenuItem(R.id.reload_menuid));
        View error = home.requireView().findViewById(R.id.error_layout_id);
        // Checked with no wait, so the offline result must be shown inside the reload call.
        assertEquals(View.VISIBLE, error.getVisibility());
        // The reload empties the adapter as well as showing the error.
        assertEquals(0, count(grid));

        // The network must be restored before the retry, or the retry would fail again.
        setOnline(true);
        clickableIn(error).performClick();
        waitFor(() -> count(grid) == 56);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void reloadWithManyStoredImagesShowsThemFromTheDatabase() throws Exception {
        MainActivity activity = startAtMainPager();
        openTab(activity, "Home");
        HomeGridFragment home = page(activity, HomeGridFragment.class);
        RecyclerView grid = home.requireView().findViewById(R.id.recycler_view_grid);
        waitFor(() -> count(grid) == 56);
        RoomDatabase database = (RoomDatabase) ((GalleryDao) home.viewModel.repository.b).database;
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        // One transaction makes the 2000 inserts a single commit instead of 2000.
        db.beginTransaction();
        for (int i = 0; i < 2000; i++) {
            db.execSQL("INSERT INTO gallery_images (id, tags, extra_data) VALUES (?, '1', '00')", new Object[] {"stored_" + i});
        }
        db.setTransactionSuccessful();
        db.endTransaction();

        home.onOptionsItemSelected(new RoboMenuItem(R.id.reload_menuid));
        // More than 2000 items means the reload shows the stored rows in addition to the 56
        // already held.
        waitFor(() -> count(grid) > 2000);
    }
}
