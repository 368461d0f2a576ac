/*
 * Runs the image viewer inside the real MainActivity under Robolectric, reached either by tapping
 * the home grid or through openOnList, which saves an image list under a fresh key and navigates
 * to the viewer with grid-style arguments. Helpers shared with the other viewer tests live here:
 * startFresh resets the database singleton and server, host and destination read the navigation
 * state, viewer finds the shown ImageDisplayFragment, and waitFor turns a failed Wait into a test
 * failure. Tag-based tests first call fillLocalStore, then check tag text, the related sheet,
 * favourites, locked images and an out-of-range position.
 */
package com.ralvaza.wallpaper.fragments.imagescreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.persistence.room.RoomDatabase;
import com.ralvaza.wallpaper.utils.WallpaperUtils;
import com.ralvaza.wallpaper.viewmodels.gridscreens.FavoritesViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.browse.GalleryAdapter;
import cydenia.GalleryDao;
import stubs.server.WallpaperServer;

import support.Wait;

/** The image viewer as a user reaches it from the home grid: swipe, related images, favourite, lock. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

    @Before
    public void setUp() throws Exception {
        startFresh();
    }

    /** A fresh database (its singleton outlives each test's app), the stand-in server, the live feature. */
    static void startFresh() throws Exception {
        // Closing the old instance before dropping it keeps its connection from staying open while
        // this test's app works with a new database.
        if (RoomDatabase.INSTANCE != null) {
            RoomDatabase.INSTANCE.close();
            RoomDatabase.INSTANCE = null;
        }
        WallpaperServer.start();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, true);
    }

    static NavHostFragment host(MainActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_fragment);
    }

    static int destination(MainActivity activity) {
        NavDestination current = host(activity).getNavController().getCurrentDestination();
        // With no current destination the result is 0, which matches no destination id, so waits
        // keep polling instead of throwing.
        return current == null ? 0 : current.getId();
    }

    /** Runs the main looper until the condition holds (see {@link Wait}), then 1 s more. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Fails the test if Wait.until gives up; the extra second lets work started by the
        // condition finish before assertions.
        assertTrue(Wait.until(condition));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    static ImageDisplayFragment viewer(MainActivity activity) {
        Fragment shown = host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
        // Null while another screen is primary, such as mid-navigation, so wait conditions can
        // poll it safely.
        return shown instanceof ImageDisplayFragment ? (ImageDisplayFragment) shown : null;
    }

    /** The first shown home grid under view. */
    private static RecyclerView visibleGrid(View view) {
        // isShown excludes grids on pager pages that are not visible; the search is depth-first,
        // returning the first match in child order.
        if (view instanceof RecyclerView && view.isShown() && view.getId() == R.id.recycler_view_grid) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = visibleGrid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the viewer on a saved list, the way the grids' navigator does. */
    static MainActivity openOnList(List<GalleryModel> images, int position) throws Exception {
        return openOnList(images, position, false);
    }

    /** As above; with largeStore, the local store is first grown past 5000 images (see fillLocalStore). */
    static MainActivity openOnList(List<GalleryModel> images, int position, boolean largeStore) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> destination(activity) == R.id.mainViewPagerFragment);
        if (largeStore) {
            // The store is filled before navigating, so the tags exist when the viewer loads them.
            fillLocalStore();
        }
        navigateToViewer(activity, images, position);
        waitFor(() -> viewer(activity) != null && viewer(activity).imagePager != null);
        return activity;
    }

    private static void navigateToViewer(MainActivity activity, List<GalleryModel> images, int position) {
        // The current time makes each call's key distinct, so one test's saved list is not read
        // for another navigation.
        String key = "HomeGridFragment" + System.currentTimeMillis();
        WallpaperUtils.saveImageList(activity, images, key, position);
        Bundle arguments = new Bundle();
        arguments.putString("key_of_saved_preferences", key);
        arguments.putBoolean("native_added", false);
        arguments.putInt("which_image_display", 1);
        // position goes both to the saved list and the arguments, so the two must agree.
        arguments.putInt("position", position);
        host(activity).getNavController().navigate(R.id.imageDisplayFragment, arguments);
    }

    @Test
    public void gridTapOpensTheImageAndSwipeMovesToTheNext() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> destination(activity) == R.id.mainViewPagerFragment);
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        // Tabs are matched by text, so the test does not rely on Home's index.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("Home".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        // A one-element array lets the lambda keep the grid it found, since captured locals must
        // be effectively final.
        RecyclerView[] grid = new RecyclerView[1];
        // More than one child is required because the row at index 1 is the one tapped.
        waitFor(() -> (grid[0] = visibleGrid(activity.findViewById(R.id.viewPager))) != null
                && grid[0].getAdapter() instanceof GalleryAdapter && grid[0].getChildCount() > 1);
        String tapped = ((GalleryModel) ((GalleryAdapter) grid[0].getAdapter()).items.get(1)).getId();
        grid[0].getChildAt(1).findViewById(R.id.grid_image_small).performClick();
        waitFor(() -> viewer(activity) != null && viewer(activity).imagePager != null);

        ImageDisplayFragment viewer = viewer(activity);
        ViewPager pager = activity.findViewById(R.id.imageDisplay_ViewPager);
        assertTrue(pager.getAdapter().getCount() > 2);
        // The pager opens at the tapped index, 1, so grid positions carry over into the viewer.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(tapped, viewer.fileBaseName);

        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // After the swipe the viewer's index and current file both follow page 2.
        assertEquals(2, viewer.currentIndex);
        assertEquals(((GalleryModel) viewer.images.get(2)).getId(), viewer.fileBaseName);
        assertNotEquals(tapped, viewer.fileBaseName);
    }

    /**
     * Grows the local store the way a long-used install has it: over 5000 images (tags 7 or 9) and
     * those tags, added once the app's own sync has replaced the stored images with the server's.
     */
    static void fillLocalStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GalleryDao dao = (GalleryDao) new com.google.android.gms.internal.measurement.v5_2(app, 26).b;
        // Waiting for a non-zero count keeps the fill from starting before the store has its first
        // images.
        waitFor(() -> dao.countAllImages() > 0);
        List<GalleryModel> many = new ArrayList<>();
        // 5001 rows, one past 5000; even i gets tag 7 and odd i tag 9, so 99_0 carries 7 and 99_1
        // carries 9.
        for (int i = 0; i < 5001; i++) {
            many.add(new GalleryModel("99_" + i, i % 2 == 0 ? "7" : "9", "00", "", ""));
        }
        // The writes run on a worker thread, since Room disallows queries on the main thread
        // unless configured to; join blocks until both are done.
        Thread filler = new Thread(() -> {
            dao.insertImages(many);
            ((androidx.room.RoomDatabase) dao.database).getOpenHelper().getWritableDatabase()
                    .execSQL("INSERT INTO tags (id, tagName) VALUES (7, 'star'), (9, 'moon')");
        });
        filler.start();
        filler.join();
    }

    @Test
    public void tagsFollowTheSwipeAndATagOpensSearch() throws Exception {
        MainActivity activity = openOnList(Arrays.asList(new GalleryModel("1_1", "7", "00", "", ""),
                new GalleryModel("3_2", "9", "00", "", "")), 0, true);
        ImageDisplayFragment viewer = viewer(activity);
        TextView tags = activity.findViewById(R.id.txImageTags);
        // star is the name fillLocalStore gave tag 7, carried by 1_1.
        assertEquals("star", tags.getText().toString());

        viewer.imagePager.setCurrentItem(1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("moon", tags.getText().toString());

        // A tap on the tag's link (what LinkMovementMethod does) opens the tag search.
        Spanned text = (Spanned) tags.getText();
        // The first span is the link of the only tag shown.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(tags);
        waitFor(() -> destination(activity) == R.id.searchViewFragment);
    }

    @Test
    public void relatedSheetListsImagesWithTheTagAndOpensOne() throws Exception {
        MainActivity activity = openOnList(Arrays.asList(new GalleryModel("1_1", "7", "00", "", ""),
                new GalleryModel("3_2", "9", "00", "", "")), 0, true);
        ImageDisplayFragment viewer = viewer(activity);
        // The related list fills asynchronously, so the adapter count is waited for before its
        // items are read.
        waitFor(() -> viewer.similarRecycler.getAdapter().getItemCount() > 0);
        // Each related image is listed once (the store holds one row an image).
        List<String> related = new ArrayList<>();
        for (Object item : viewer.similarAdapter.items) {
            related.add(((GalleryModel) item).getId());
        }
        related.removeIf("0001"::equals); // the ad slots
        assertEquals(related.size(), new HashSet<>(related).size());

        // The up arrow opens the related sheet so its rows get laid out and can be tapped.
        activity.findViewById(R.id.ic_icon_arrow_up).performClick();
        waitFor(() -> viewer.similarRecycler.getChildCount() > 0);
        viewer.similarRecycler.getChildAt(0).findViewById(R.id.grid_image_small).performClick();
        // A different fragment instance shows a new viewer was opened rather than the old one
        // being paged.
        waitFor(() -> viewer(activity) != viewer && viewer(activity) != null && viewer(activity).imagePager != null);
        // The image opened is a related one: it carries the tag 7 of "1_1".
        ImageDisplayFragment opened = viewer(activity);
        String openedTags = ((GalleryModel) opened.images.get(opened.currentIndex)).getTg();
        // Tags are stored comma-separated, so 7 must be one of the split parts.
        assertTrue(openedTags, Arrays.asList(openedTags.split(",")).contains("7"));
    }

    @Test
    public void infoDialogCreditsTheAuthor() throws Exception {
        MainActivity activity = openOnList(Arrays.asList(new GalleryModel("1_1", "3,4", "00", "ann", "example.org/p")), 0);

        activity.findViewById(R.id.img_info).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        TextView author = info.findViewById(R.id.tx_image_info_at);
        // The author name ann is shown with an @ prefix.
        assertEquals("@ann", author.getText().toString());
    }

    @Test
    public void favouriteTogglesTheStoredFavourite() throws Exception {
        // Position 1 makes 3_2 the image the favourite button acts on.
        MainActivity activity = openOnList(Arrays.asList(new GalleryModel("1_1", "3,4", "00", "", ""),
                new GalleryModel("3_2", "11,12", "00", "", "")), 1);
        Application app = RuntimeEnvironment.getApplication();
        GalleryModel shown = new GalleryModel("3_2", null, null, null, null);

        activity.findViewById(R.id.img_favorite).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(new FavoritesViewModel(app).isFavorite(shown));

        // The second tap must undo the first, leaving the image no longer a favourite.
        activity.findViewById(R.id.img_favorite).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(new FavoritesViewModel(app).isFavorite(shown));
    }

    @Test
    public void lockedImageWithNoAdFilledKeepsTheActions() throws Exception {
        // "3_6" is locked (ed[1] = '1'); the rewarded ad answers no fill, so the actions stay.
        MainActivity activity = openOnList(Arrays.asList(new GalleryModel("3_6", "11,12", "01", "", "")), 0);
        ImageDisplayFragment viewer = viewer(activity);
        // The second character of the third field being 1 marks 3_6 as locked.
        assertTrue(viewer.isPremiumImage);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_download).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.card_watchad_container).getVisibility());
    }

    @Test
    public void swipingBackToTheFirstImageTakesItsLock() throws Exception {
        // Only the first image is locked; 3_7 has 00.
        List<GalleryModel> images = Arrays.asList(new GalleryModel("3_6", "11,12", "01", "", ""), new GalleryModel("3_7", "11", "00", "", ""));
        // Opening on index 1 starts on the unlocked image.
        ImageDisplayFragment viewer = viewer(openOnList(images, 1));
        assertFalse(viewer.isPremiumImage);
        viewer.imagePager.setCurrentItem(0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The lock flag is recomputed on the page change, not fixed when the viewer opened.
        assertTrue(viewer.isPremiumImage);
    }

    @Test
    public void aPositionPastTheSavedListLeavesTheViewer() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> destination(activity) == R.id.mainViewPagerFragment);
        // Position 1 in a one-item list is one past its end.
        navigateToViewer(activity, Arrays.asList(new GalleryModel("3_7", "11", "00", "", "")), 1);
        // Checked before any wait: the navigation itself lands on the viewer, and the return to
        // the main pager comes after.
        assertEquals(R.id.imageDisplayFragment, destination(activity));
        waitFor(() -> destination(activity) == R.id.mainViewPagerFragment);
    }
}
