package com.ralvaza.wallpaper.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.Layout;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.measurement.v5_2;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.GalleryModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.browse.GalleryAdapter;
import cydenia.GalleryDao;
import stubs.server.WallpaperServer;

import support.Touch;
import support.Wait;

/** Search: the toolbar's search action opens the search screen; a typed word or a tag link finds images. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {

    @Before
    public void setUp() throws Exception {
        WallpaperServer.start();
    }

    /** Runs the main looper until the condition holds (see {@link Wait}). */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        Wait.until(condition);
    }

    static int destination(MainActivity activity) {
        NavDestination current = NavHostFragment.findNavController(host(activity)).getCurrentDestination();
        // Gives 0 before the graph has a current destination, so waits that compare with an id
        // simply keep polling.
        return current == null ? 0 : current.getId();
    }

    static Fragment host(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_fragment);
    }

    /** The fragment the nav host shows. */
    static Fragment shown(MainActivity activity) {
        // This can be null while the nav host has not yet set its primary fragment, which gridIds
        // guards against.
        return host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static MainActivity startAtMainPager() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> destination(activity) == R.id.mainViewPagerFragment);
        assertEquals(R.id.mainViewPagerFragment, destination(activity));
        // The extra second of looper time lets work posted during the splash's navigation run
        // before a test clicks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    /** Ids of the images in the shown screen's grid, ad slots left out. */
    static List<String> gridIds(MainActivity activity) {
        List<String> ids = new ArrayList<>();
        Fragment fragment = shown(activity);
        // Gives an empty list rather than null while no fragment or view is there, so waits on
        // isEmpty() keep polling instead of failing.
        if (fragment == null || fragment.getView() == null) {
            return ids;
        }
        RecyclerView grid = fragment.getView().findViewById(R.id.recycler_view_grid);
        // A screen without this grid, or one whose adapter is not a GalleryAdapter, also gives an
        // empty list.
        if (grid != null && grid.getAdapter() instanceof GalleryAdapter) {
            for (Object item : ((GalleryAdapter) grid.getAdapter()).items) {
                // Comparing from the constant side tolerates a null id; items with this id are
                // left out, as the doc comment above says.
                if (!"0001".equals(((GalleryModel) item).getId())) {
                    ids.add(((GalleryModel) item).getId());
                }
            }
        }
        return ids;
    }

    /**
     * Taps an image of the shown screen's grid, swipes the viewer to another and goes back: the
     * grid shows that image, and still shows it a second later.
     */
    static void assertBackShowsTheLastViewedImage(MainActivity activity, int swipedTo) throws InterruptedException {
        int screen = destination(activity);
        // Taps adapter position 1 of the grid, which opens the viewer on that image.
        Touch.tapItem(shown(activity).getView().findViewById(R.id.recycler_view_grid), 1);
        idleUntil(() -> destination(activity) == R.id.imageDisplayFragment);
        ViewPager viewer = activity.findViewById(R.id.imageDisplay_ViewPager);
        // The jump is made without animation, so the viewer's position is final at once.
        viewer.setCurrentItem(swipedTo, false);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Back goes through the dispatcher, as the system back key would.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // untilSteady must see the condition hold and keep holding, so a grid that reaches the
        // image and then scrolls away fails.
        assertTrue("image " + swipedTo + " shows and stays", Wait.untilSteady(() -> {
            View view = shown(activity).getView();
            RecyclerView grid = view == null ? null : view.findViewById(R.id.recycler_view_grid);
            if (destination(activity) != screen || grid == null) {
                return false;
            }
            GridLayoutManager layout = (GridLayoutManager) grid.getLayoutManager();
            // The image counts as shown when its adapter position lies between the first and last
            // visible positions, both bounds included.
            return layout.findFirstVisibleItemPosition() <= swipedTo && swipedTo <= layout.findLastVisibleItemPosition();
        }));
    }

    /** Taps an item of the shown screen's toolbar. */
    static void tapToolbarItem(MainActivity activity, int itemId) {
        Toolbar toolbar = shown(activity).getView().findViewById(R.id.toolbar);
        // Fails with a message when the toolbar lacks the item, since performIdentifierAction
        // would just return false.
        assertNotNull("the toolbar shows the item", toolbar.getMenu().findItem(itemId));
        // Runs the item's action as a tap would, without needing a laid-out view for the item.
        toolbar.getMenu().performIdentifierAction(itemId, 0);
    }

    private static MainActivity openSearch() throws InterruptedException {
        MainActivity activity = startAtMainPager();
        tapToolbarItem(activity, R.id.search_menuid);
        idleUntil(() -> shown(activity) instanceof SearchedViewFragment && shown(activity).getView() != null);
        assertEquals(R.id.searchViewFragment, destination(activity));
        return activity;
    }

    private static void assertAllInCategories(List<String> ids, String... categories) {
        assertFalse("the results grid lists images", ids.isEmpty());
        for (String id : ids) {
            boolean inOne = false;
            for (String category : categories) {
                // Any one matching category is enough; the underscore keeps "1" from matching
                // "13_4".
                inOne |= id.startsWith(category + "_");
            }
            assertTrue(id + " is an image of the searched term", inOne);
        }
    }

    @Test
    public void typedWordSubmittedFromTheKeyboardShowsItsImages() throws Exception {
        MainActivity activity = openSearch();

        EditText input = activity.findViewById(R.id.textInputEditText);
        // The text carries a capital, a plural s and a trailing space, yet the results must be the
        // images tagged "sunset".
        input.setText("Sunsets ");
        // Masking the imeOptions with IME_MASK_ACTION gives the action id that the keyboard's own
        // submit key would send.
        input.onEditorAction(input.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        idleUntil(() -> !gridIds(activity).isEmpty());

        // Only the server's Nature (22) and Ocean (23) images carry the tag "sunset".
        assertAllInCategories(gridIds(activity), "22", "23");
        // The sample tags line stays, above the results: it covers none of the first row.
        RecyclerView grid = activity.findViewById(R.id.recycler_view_grid);
        // Child views exist only after layout, so the wait comes before the first child is read.
        idleUntil(() -> grid.getChildCount() > 0);
        // In window coordinates, the first result's top must be at or below the bottom of the tag
        // line.
        assertTrue(windowTop(grid.getChildAt(0)) >= windowTop(activity.findViewById(R.id.txSampleTags))
                + activity.findViewById(R.id.txSampleTags).getHeight());
    }

    private static int windowTop(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // getLocationInWindow fills in x and then y, so index 1 is the top.
        return at[1];
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measures, for the tap's place in the line
    public void sampleTagLinkSearchesThatCategory() throws Exception {
        MainActivity activity = openSearch();

        TextView links = activity.findViewById(R.id.txSampleTags);
        Spanned text = (Spanned) links.getText();
        // A tap on "galaxy", sent to the window as a finger would.
        int offset = text.toString().indexOf("galaxy") + 2;
        // x runs from the view's left edge through its padding to the character's horizontal
        // position; y adds the view's window top to the middle of the line that holds the offset.
        Layout layout = links.getLayout();
        int line = layout.getLineForOffset(offset);
        float x = links.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset);
        float y = windowTop(links) + links.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        Touch.tap(links, x, y);
        idleUntil(() -> !gridIds(activity).isEmpty());

        // "galaxy" names no tag on the server; it is a name of the Space category (13).
        assertEquals("galaxy", ((EditText) activity.findViewById(R.id.textInputEditText)).getText().toString());
        assertAllInCategories(gridIds(activity), "13");
    }

    private static List<String> submit(MainActivity activity, String text) throws InterruptedException {
        EditText input = activity.findViewById(R.id.textInputEditText);
        input.setText(text);
        input.onEditorAction(input.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        idleUntil(() -> !gridIds(activity).isEmpty());
        return gridIds(activity);
    }

    @Test
    public void synonymsAndGenericWordsAreSearchedAsTheirTagOrTheWholeGallery() throws Exception {
        MainActivity activity = openSearch();

        // "kitty" stands for the tag "cat", which the server gives the Animals images (3).
        assertAllInCategories(submit(activity, "kitty"), "3");

        // A generic word lists the general gallery: images of every category.
        List<String> all = submit(activity, "Wallpapers");
        // Finding images of both category 1 and category 29 shows the results span the categories
        // rather than one tag.
        assertTrue(all.contains("1_1") && all.contains("29_1"));
        assertBackShowsTheLastViewedImage(activity, 30);
    }

    @Test
    public void onceTheTablesAreLargeTheSearchReadsTheDatabase() throws Exception {
        // Filled after the start, which clears the tables for the server's new database version.
        MainActivity activity = openSearch();
        Application app = RuntimeEnvironment.getApplication();
        // The chain of casts reaches a RoomDatabase whose writable handle takes raw SQL, so rows
        // are inserted without going through the app's own write paths.
        SupportSQLiteDatabase db = ((RoomDatabase) ((GalleryDao) new v5_2(app, 26).b).database)
                .getOpenHelper().getWritableDatabase();
        // Sixty filler tags (ids 100 to 159) and 510 filler images, each tagged only 100, make
        // both tables large, and none of the fillers carries "sunset".
        for (int i = 0; i < 60; i++) {
            db.execSQL("INSERT INTO tags (id, tagName) VALUES (?, ?)", new Object[]{100 + i, "word" + i});
        }
        db.execSQL("INSERT INTO tags (id, tagName) VALUES (1, 'sunset')");
        for (int i = 0; i < 510; i++) {
            db.execSQL("INSERT INTO gallery_images (id, tags) VALUES (?, '100')", new Object[]{"90_" + i});
        }
        // Images only this database holds, tagged "sunset" (1).
        db.execSQL("INSERT INTO gallery_images (id, tags) VALUES ('91_1', '100,1'), ('91_2', '1')");

        // 91_1 and 91_2 exist only in this database, so finding them shows the search read it; the
        // filler 90_1 lacks tag 1 and must stay out.
        List<String> found = submit(activity, "sunset");
        assertTrue(found + " holds the database's own images", found.containsAll(Arrays.asList("91_1", "91_2")));
        assertFalse(found.contains("90_1"));
    }
}
