package com.ralvaza.wallpaper.viewmodels.gridscreens;

import android.app.Application;

import androidx.lifecycle.b_2;
import androidx.lifecycle.f0_2;

import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import java.util.List;

import api.ApiService;
import ef.i_2;

/**
 * State of the trending grid, kept by the activity: the list last fetched (galleryList), the
 * request in flight (call) and whether one runs (isLoading), the chosen sort (a hidden relative
 * path, the first of the four tables until the user picks another), the ad slot the adapter chose
 * (adPosition) and the position the grid last returned to (columnCount).
 */
public class TrendingViewModel extends b_2 {
    /** Hidden sort paths: placeholders that spell nothing; each gives its own token. */
    public static final int[] sortLast24HourHit = {-9, 1};
    public static final int[] sortViews = {-9, 2};
    public static final int[] sortDownloads = {-9, 3};
    public static final int[] sortRating = {-9, 4};

    public final f0_2<List<GalleryModel>> galleryList = new f0_2<>();
    public boolean isLoading = false;
    public i_2<List<GalleryModel>> call;
    public ApiService apiService;
    public String sortBy = WallpaperUtils.decodeCodes(sortLast24HourHit);
    public int adPosition = -1;
    public int columnCount = 0;

    public TrendingViewModel(Application application) {
    }
}
