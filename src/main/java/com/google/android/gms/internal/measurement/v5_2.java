package com.google.android.gms.internal.measurement;

import android.app.Application;

import com.ralvaza.wallpaper.models.CategoriesModel;
import com.ralvaza.wallpaper.persistence.room.RoomDatabase;

import java.util.List;

import cydenia.GalleryDao;

/**
 * Shrunk merged class: the id (a) picks what an instance is.
 * (application, 26): the gallery repository. b (also read as dao) is the GalleryDao and c is
 * Boolean.TRUE when the database could not be had, in which case callers skip it.
 * Other ids (19-24 dialog actions, (3, 0), the one-argument review wrapper) add their own
 * constructors here and switch on a in the methods they need.
 */
public final class v5_2 implements com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener {
    public int a;
    public Object b;
    public Object c;
    public Object dao;

    public v5_2(Application application, int a) {
        this.a = a;
        GalleryDao galleryDao = null;
        Boolean unavailable = Boolean.FALSE;
        try {
            galleryDao = RoomDatabase.getInstance(application).getDao();
        } catch (RuntimeException e) {
            unavailable = Boolean.TRUE;
        }
        this.b = galleryDao;
        this.dao = galleryDao;
        this.c = unavailable;
    }

    /**
     * A dialog action (19-24): b the screen, c its dialog. 24: the preset interval list of
     * the changer settings; app.ui.widget.ItemClickListener applies the picked interval.
     */
    public v5_2(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /**
     * The review wrapper: b is the review manager (i8.e_2), c the main-thread handler its result
     * receiver reports on.
     */
    public v5_2(i8.e_2 manager) {
        this.b = manager;
        this.c = new android.os.Handler(android.os.Looper.getMainLooper());
    }

    /**
     * A sort row picked in a sort sheet (w_2 kind 1). 22: the live-video grid, 23: the trending
     * grid - the option's key becomes the sort, the sheet (c) closes and the grid reloads; 19 a
     * category's grid and 20 the favourites screen likewise.
     */
    public void pick(app.options.SortOption option) {
        switch (a) {
            case 19: {
                // A category's grid: the picked sort is kept and the grid reloads.
                com.ralvaza.wallpaper.fragments.CategoryGridFragment fragment = (com.ralvaza.wallpaper.fragments.CategoryGridFragment) b;
                fragment.viewModel.category = option.key;
                ((android.app.Dialog) c).dismiss();
                fragment.loadCategoryImages(true);
                return;
            }
            case 20: {
                // The favourites screen: "1" static images, "2" live videos; kept as the
                // screen's mode and the view model's page, then the list reloads.
                com.ralvaza.wallpaper.fragments.FavoritesFragment fragment = (com.ralvaza.wallpaper.fragments.FavoritesFragment) b;
                fragment.displayMode = Integer.parseInt(option.key);
                fragment.viewModel.page = fragment.displayMode;
                ((android.app.Dialog) c).dismiss();
                fragment.loadFavorites();
                return;
            }
            case 22: {
                com.ralvaza.wallpaper.fragments.mainscreens.GridVideosFragment fragment = (com.ralvaza.wallpaper.fragments.mainscreens.GridVideosFragment) b;
                fragment.viewModel.sortOrder = option.key;
                ((android.app.Dialog) c).dismiss();
                fragment.loadVideos(true);
                return;
            }
            case 23: {
                com.ralvaza.wallpaper.fragments.mainscreens.TrendingFragment fragment = (com.ralvaza.wallpaper.fragments.mainscreens.TrendingFragment) b;
                fragment.viewModel.sortBy = option.key;
                ((android.app.Dialog) c).dismiss();
                fragment.refreshContent(true);
                return;
            }
            default:
        }
    }

    /**
     * The analytics connector's listener (EventForwarder's service): told of a forwarded event (2
     * a renamed event, 3 an event with its parameters). Nothing in this app listens, so the
     * message is dropped.
     */
    public void n(int kind, android.os.Bundle message) {
    }

    /** Number of stored categories. */
    public int count() {
        return ((GalleryDao) b).countCategories();
    }

    public int f() {
        return ((GalleryDao) b).countCategories();
    }

    /** Number of stored images. */
    public int e() {
        return ((GalleryDao) b).countAllImages();
    }

    public int getImageCount() {
        return ((GalleryDao) b).countAllImages();
    }

    /** Whether an image with this id is stored. */
    public boolean l(String id) {
        return ((GalleryDao) b).countImagesById(id) > 0;
    }

    /** The id itself when an ad was already shown for that image, else null. */
    public String k(String id) {
        return ((GalleryDao) b).displayedForName(id);
    }

    /** The top-level categories (no parent), in stored order. */
    public List<CategoriesModel> fetchData() {
        return ((GalleryDao) b).topLevelCategories();
    }

    /**
     * 21: the LevelPlay ad shown before the image viewer (b) reuses a saved file (c); once it
     * closes, or fails to show, the viewer goes on with that file.
     */
    @Override
    public void onAdClosed(com.unity3d.mediation.LevelPlayAdInfo adInfo) {
        if (a == 21) {
            ((com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment) b).setWallpaperFromFile((java.io.File) c);
        }
    }

    @Override
    public void onAdDisplayFailed(com.unity3d.mediation.LevelPlayAdError error, com.unity3d.mediation.LevelPlayAdInfo adInfo) {
        if (a == 21) {
            ((com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment) b).setWallpaperFromFile((java.io.File) c);
        }
    }

    /**
     * A trigger URI registration (measurement leftover, app.runnables.DispatchRunnable 3): b the
     * URI (k3_2), c the analytics API (b2_2). m: it failed; it ends and the next one starts.
     */
    public void m(Throwable error) {
        app.measurement.upload.b2_2 service = (app.measurement.upload.b2_2) c;
        service.i = false;
        service.zzj().k.b(error, "registerTriggerAsync failed with throwable");
        service.R();
    }

    /** q: it succeeded; the URI is recorded as registered. */
    public void q() {
        ((app.measurement.upload.b2_2) c).registeredTriggers.add(((app.measurement.upload.k3_2) b).a);
    }
}
