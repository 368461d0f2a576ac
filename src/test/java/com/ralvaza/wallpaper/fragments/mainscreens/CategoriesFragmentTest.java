/*
 * Tests the Categories tab, which lists the server's eight categories in order and opens the
 * category grid for a tapped row. After rows are written straight into the categories table, a
 * reload lists the eight plus the stored ones. Each test starts the app through TabsTestSupport
 * and closes the shared Room database afterwards.
 */
package com.ralvaza.wallpaper.fragments.mainscreens;

import static com.ralvaza.wallpaper.fragments.mainscreens.TabsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static support.Touch.tapItem;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;

import cydenia.GalleryDao;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** Categories tab: the server's categories listed, or the stored ones once many are stored; a tap opens a category. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesFragmentTest {

    @After
    public void tearDown() {
        // The tests write rows into the database, so it is closed to keep them out of the next
        // test's sandbox.
        closeDatabase();
    }

    @Test
    public void categoriesListedAndTapOpensCategoryGrid() throws Exception {
        MainActivity activity = startAtMainPager();
        openTab(activity, "Categories");
        CategoriesFragment categories = page(activity, CategoriesFragment.class);
        RecyclerView list = categories.requireView().findViewById(R.id.recycler_view_categories);
        waitFor(() -> count(list) > 0);
        // texts reads only the rows laid out, in layout order.
        assertEquals(Arrays.asList("Abstract", "Animals", "Flowers", "Space", "Nature", "Ocean", "Vehicles", "Winter"),
                texts(list));

        tapItem(list, 2);
        waitFor(() -> destination(activity) == R.id.categoryGridFragment);
        // The third row, "Flowers", opens the grid with category argument 11. String.valueOf
        // compares the argument by its text, whatever type it holds.
        assertEquals("11", String.valueOf(arguments(activity).get("category")));
    }

    @Test
    public void reloadWithManyStoredCategoriesListsThemFromTheDatabase() throws Exception {
        MainActivity activity = startAtMainPager();
        openTab(activity, "Categories");
        CategoriesFragment categories = page(activity, CategoriesFragment.class);
        RecyclerView list = categories.requireView().findViewById(R.id.recycler_view_categories);
        waitFor(() -> count(list) == 8);
        // The tab stores the server's 8 on the shared background executor; the reload counts them.
        waitFor(() -> categories.viewModel.repository.count() == 8);
        RoomDatabase database = (RoomDatabase) ((GalleryDao) categories.viewModel.repository.b).database;
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        // Inserts 13 rows with ids 100 to 112 and an empty pid, so the reload should show 8 + 13 =
        // 21 rows.
        for (int i = 0; i < 13; i++) {
            db.execSQL("INSERT INTO categories (id, displayname, pid) VALUES (?, ?, '')", new Object[] {100 + i, "Stored " + i});
        }

        categories.onOptionsItemSelected(new RoboMenuItem(R.id.reload_menuid));
        waitFor(() -> count(list) == 21);
        // texts sees only laid-out rows, so the list scrolls to the end to bring "Stored 12", the
        // last one inserted, into view.
        list.scrollToPosition(20);
        waitFor(() -> texts(list).contains("Stored 12"));
    }
}
