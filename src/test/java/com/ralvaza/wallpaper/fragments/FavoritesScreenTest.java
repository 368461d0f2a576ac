package com.ralvaza.wallpaper.fragments;

import static com.ralvaza.wallpaper.fragments.SearchScreenTest.assertBackShowsTheLastViewedImage;
import static com.ralvaza.wallpaper.fragments.SearchScreenTest.destination;
import static com.ralvaza.wallpaper.fragments.SearchScreenTest.gridIds;
import static com.ralvaza.wallpaper.fragments.SearchScreenTest.idleUntil;
import static com.ralvaza.wallpaper.fragments.SearchScreenTest.shown;
import static com.ralvaza.wallpaper.fragments.SearchScreenTest.startAtMainPager;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.models.live.GalleryVideosModel;
import com.ralvaza.wallpaper.viewmodels.gridscreens.FavoritesViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.WallpaperServer;

/** Favourites: the drawer opens the favourites screen, which lists the saved images or videos and opens them;
 * back from the viewer, it shows the image last viewed. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesScreenTest {

    @Before
    public void setUp() throws Exception {
        WallpaperServer.start();
    }

    /** Saves favourites as an earlier session's viewer did: it asks whether each is one, then adds it. */
    private static void save(Object... items) {
        Application app = RuntimeEnvironment.getApplication();
        FavoritesViewModel favorites = new FavoritesViewModel(app);
        for (Object item : items) {
            // Only items not yet favourites are added, so a repeated item, or one saved by an
            // earlier call, is not added twice.
            if (!favorites.isFavorite(item)) {
                favorites.addFavorite(app, item);
            }
        }
    }

    private static MainActivity openFavoritesFromDrawer() throws InterruptedException {
        MainActivity activity = startAtMainPager();
        View item = activity.findViewById(R.id.menu_favorites);
        // The item must be visible before it is clicked, since performClick alone would fire even
        // on a hidden view.
        assertEquals("the drawer offers favourites", View.VISIBLE, item.getVisibility());
        item.performClick();
        // Waits for both the fragment and its view, because gridIds and clickFirstCell read the
        // grid from that view.
        idleUntil(() -> shown(activity) instanceof FavoritesFragment && shown(activity).getView() != null);
        assertEquals(R.id.favoritesFragment, destination(activity));
        return activity;
    }

    private static void clickFirstCell(MainActivity activity) {
        RecyclerView grid = shown(activity).getView().findViewById(R.id.recycler_view_grid);
        // Layout is forced at a fixed screen size, since without it the grid has bound no view
        // holder for position 0.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.grid_image_small).performClick();
    }

    @Test
    public void savedImagesAreListedAndOpenInTheViewer() throws Exception {
        // Two images, then seven for each of six categories, give 2 + 6 × 7 = 44 favourites,
        // enough for the viewer to be swiped to position 30 later.
        List<Object> images = new ArrayList<>(Arrays.asList(new GalleryModel("22_3", "5,2,1", "00", "", ""),
                new GalleryModel("13_2", "7,3", "00", "", "")));
        for (String category : new String[] {"1", "3", "11", "23", "27", "29"}) {
            for (int n = 1; n <= 7; n++) {
                images.add(new GalleryModel(category + "_" + n, "3", "00", "", ""));
            }
        }
        save(images.toArray());
        List<String> ids = new ArrayList<>();
        for (Object image : images) {
            ids.add(((GalleryModel) image).getId());
        }

        MainActivity activity = openFavoritesFromDrawer();
        // Waiting on the size first avoids comparing a half-filled list; the equality then
        // requires the grid to keep the save order.
        idleUntil(() -> gridIds(activity).size() == ids.size());
        assertEquals(ids, gridIds(activity));

        // Taps the cell at position 1, swipes the viewer to image 30 and expects the grid, back
        // from the viewer, to have that image in sight.
        assertBackShowsTheLastViewedImage(activity, 30);
    }

    @Test
    public void savedVideosAreListedAndOpenInTheVideoPager() throws Exception {
        save(new GalleryVideosModel("v22_2", "00"));

        MainActivity activity = openFavoritesFromDrawer();
        RecyclerView grid = shown(activity).getView().findViewById(R.id.recycler_view_grid);
        // Cells are counted through the adapter, because gridIds reads only GalleryAdapter items
        // and casts them to GalleryModel.
        idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        assertEquals(1, grid.getAdapter().getItemCount());

        clickFirstCell(activity);
        idleUntil(() -> destination(activity) == R.id.videoDisplayUsingViewPager2Fragment);
        assertEquals(R.id.videoDisplayUsingViewPager2Fragment, destination(activity));
    }
}
