/*
 * Tests the Videos tab, which shows six videos from the server. A choice in the sort sheet reloads
 * them in a different set or order. A tap navigates to the video pager with the display kind and
 * position. A second test writes 20 rows into gallery_videos, reloads, and checks that the stored
 * rows are shown and that no id is duplicated. Each test closes the shared Room database in
 * tearDown.
 */
package com.ralvaza.wallpaper.fragments.mainscreens;

import static com.ralvaza.wallpaper.fragments.mainscreens.TabsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.live.GalleryVideosModel;

import cydenia.GalleryDao;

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

/** Videos tab: the server's videos shown (the stored ones once many are stored); a sort choice reloads them; a tap opens the video pager there. */
@RunWith(RobolectricTestRunner.class)
public class GridVideosFragmentTest {

    @After
    public void tearDown() {
        // The tests write rows into the database, so it is closed to keep them out of the next
        // test's sandbox.
        closeDatabase();
    }

    @Test
    public void videosFillSortAndTapOpensVideoPager() throws Exception {
        MainActivity activity = startAtMainPager();
        openTab(activity, "Videos");
        GridVideosFragment videos = page(activity, GridVideosFragment.class);
        RecyclerView grid = videos.requireView().findViewById(R.id.recycler_view_grid);
        waitFor(() -> count(grid) == 6);
        // The ids are taken from the view model's list, not the screen, so the sort check does not
        // depend on what is laid out.
        List<String> before = shownIds(videos);

        videos.onOptionsItemSelected(new RoboMenuItem(R.id.sort_menuid));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView options = sheet.findViewById(R.id.recycler_sort_by);
        // The sort sheet lists these five choices in this order.
        assertEquals(Arrays.asList("Last 24 Hour Hit", "Latest", "Views", "Downloads", "Ratings"), texts(options));
        // Child 2 is "Views".
        options.getChildAt(2).performClick();
        // Choosing an option closes the sheet immediately.
        assertFalse(sheet.isShowing());
        // Waits for six items whose id list differs from the snapshot, which shows that the sort
        // produced a new list.
        waitFor(() -> count(grid) == 6 && !shownIds(videos).equals(before));

        // The video pager itself cannot play under Robolectric, so only the navigation is checked.
        grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.grid_image_small).performClick();
        // Checked without waiting, so the navigation must happen inside the click.
        assertEquals(R.id.videoDisplayUsingViewPager2Fragment, destination(activity));
        Bundle arguments = arguments(activity);
        assertEquals(6, arguments.getInt("which_video_display"));
        // The tapped adapter position is passed on as the pager's start position.
        assertEquals(3, arguments.getInt("position"));
    }

    @Test
    public void reloadWithManyStoredVideosShowsThemFromTheDatabase() throws Exception {
        MainActivity activity = startAtMainPager();
        openTab(activity, "Videos");
        GridVideosFragment videos = page(activity, GridVideosFragment.class);
        RecyclerView grid = videos.requireView().findViewById(R.id.recycler_view_grid);
        waitFor(() -> count(grid) == 6);
        RoomDatabase database = (RoomDatabase) ((GalleryDao) videos.viewModel.repository.b).database;
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        // Inserts 20 rows with ids stored_0 to stored_19.
        for (int i = 0; i < 20; i++) {
            db.execSQL("INSERT INTO gallery_videos (id, toppick) VALUES (?, '00')", new Object[] {"stored_" + i});
        }

        videos.onOptionsItemSelected(new RoboMenuItem(R.id.reload_menuid));
        // stored_19 is the last row written, so the check confirms the reload read every inserted
        // row and not only the first ones.
        waitFor(() -> count(grid) > 20 && shownIds(videos).contains("stored_19"));
        // The splash and the tab both store the server's list: still one row a video.
        try (Cursor rows = db.query("SELECT COUNT(*), COUNT(DISTINCT id) FROM gallery_videos")) {
            rows.moveToFirst();
            // 26 rows are the 6 from the server plus the 20 inserted. An equal distinct count
            // means no id appears twice.
            assertEquals(26, rows.getInt(0));
            assertEquals(26, rows.getInt(1));
        }
    }

    private static List<String> shownIds(GridVideosFragment videos) {
        List<String> ids = new ArrayList<>();
        // Casts each item to GalleryVideosModel, so any other kind of element throws a
        // ClassCastException.
        for (Object item : (List<?>) videos.viewModel.videosLiveData.d()) {
            ids.add(((GalleryVideosModel) item).getId());
        }
        return ids;
    }
}
