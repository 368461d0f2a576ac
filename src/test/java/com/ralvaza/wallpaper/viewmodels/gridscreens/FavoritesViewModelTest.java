/*
 * Checks, under Robolectric, that favourites written through one FavoritesViewModel are read back
 * by a fresh instance built on the same Application. This shows they are kept outside the
 * instance. It then checks that a removal made through one instance is likewise seen by the next.
 */
package com.ralvaza.wallpaper.viewmodels.gridscreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.models.live.GalleryVideosModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Favourites: an image or a video added is kept in the preferences until it is removed. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesViewModelTest {

    @Test
    public void favouritesAreKeptAcrossInstancesUntilRemoved() {
        Application app = RuntimeEnvironment.getApplication();
        GalleryModel image = new GalleryModel("13_2", "7,3", "00", null, null);
        GalleryVideosModel video = new GalleryVideosModel("v22_1", "10");

        FavoritesViewModel viewModel = new FavoritesViewModel(app);
        assertFalse(viewModel.isFavorite(image));
        viewModel.addFavorite(app, image);
        // The second add of the same image must not make a second entry: loadGalleryItems below
        // still returns one item.
        viewModel.addFavorite(app, image);
        viewModel.addFavorite(app, video);

        // A new view model reads what the first one saved.
        FavoritesViewModel reopened = new FavoritesViewModel(app);
        // The probe models carry only the id, with every other field null, so a favourite is
        // expected to match by id alone.
        assertTrue(reopened.isFavorite(new GalleryModel("13_2", null, null, null, null)));
        assertTrue(reopened.isFavorite(new GalleryVideosModel("v22_1", null)));
        assertEquals(1, reopened.loadGalleryItems(app).size());
        assertFalse(reopened.isFirstListEmpty());

        reopened.removeFavorite(app, image);
        FavoritesViewModel afterRemoval = new FavoritesViewModel(app);
        assertFalse(afterRemoval.isFavorite(image));
        assertTrue(afterRemoval.isFavorite(video));
        // With its only image removed the first list reads as empty, while the video added earlier
        // is still a favourite.
        assertTrue(afterRemoval.isFirstListEmpty());
    }
}
