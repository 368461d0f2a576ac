/*
 * The central listener for the favorites screen: it handles toolbar menu items, swipe-to-refresh,
 * and taps on both static images and live videos, each by calling back into the one fragment it
 * wraps. Every tap goes through the same three-way choice. A full-screen ad is shown when the
 * first readiness check passes and the adapter marks the item eligible; a LevelPlay ad is shown
 * when the second check passes; otherwise the item opens directly. Ad callbacks are built with
 * this listener as their owner, so they can reach the fragment again when the ad ends or fails.
 */
package app.wallpaper.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.measurement.v5_2;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.fragments.FavoritesFragment;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.models.live.GalleryVideosModel;
import com.ralvaza.wallpaper.utils.AppConstants;

import app.browse.GalleryAdapter;
import app.browse.OnImageClickListener;
import app.browse.OptionsAdapter;
import app.deferred.GalleryItemListener;
import app.background.AdEventHandler;
import menu.MenuItemClickListener;
import refresh.RefreshListener;
import app.widget.AdEventRouter;
import sheets.SheetDialog;
import sorting.SortOption;
import app.runnables.DispatchRunnable;

import java.util.ArrayList;

public final class FavoritesActionListener implements MenuItemClickListener, OnImageClickListener, RefreshListener, GalleryItemListener {
    public final FavoritesFragment fragment;

    public FavoritesActionListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        FavoritesFragment favoritesFragment = this.fragment;
        // Reload turns the refresh spinner on before loading, so the indicator shows while
        // loadFavorites runs.
        if (menuItem.getItemId() == R.id.reload_menuid) {
            ((SwipeRefreshLayout) favoritesFragment.binding.swipeRefreshLayout).setRefreshing(true);
            favoritesFragment.loadFavorites();
        } else if (menuItem.getItemId() == R.id.sort_menuid) {
            // The sort sheet offers two options, Static with value "1" and Live with value "2".
            // These match the values displayMode is compared against below.
            int i = FavoritesFragment.ZERO_INDEX;
            ArrayList arrayList = new ArrayList();
            String valueOf = String.valueOf(1);
            arrayList.add(new SortOption("Static", valueOf));
            String valueOf2 = String.valueOf(2);
            arrayList.add(new SortOption("Live", valueOf2));
            SheetDialog bottomSheetDialog = new SheetDialog(favoritesFragment.requireContext(), R.style.BottomSheetDialogThemeBackgroundDim);
            int i2 = favoritesFragment.displayMode;
            // The preselected value follows displayMode, and any mode other than 1 or 2 falls back
            // to "1". For example, displayMode 0 marks Static as chosen.
            String valueOf3 = i2 == 1 ? String.valueOf(1) : i2 == 2 ? String.valueOf(2) : String.valueOf(1);
            OptionsAdapter optionsAdapter = new OptionsAdapter(favoritesFragment.requireContext(), arrayList, valueOf3, new v5_2(20, favoritesFragment, bottomSheetDialog));
            // requestFeature(1) asks for a window without a title bar and must run before
            // setContentView. Any exception is caught, so the sheet is still built.
            try {
                bottomSheetDialog.getWindow().requestFeature(1);
            } catch (Exception e) {
                int[] iArr = AppConstants.encodedArray;
                e.getMessage();
            }
            bottomSheetDialog.setContentView(favoritesFragment.getLayoutInflater().inflate(R.layout.dialog_sort_images, null));
            ((TextView) bottomSheetDialog.findViewById(R.id.awc_dialog_title)).setText("Favorites");
            RecyclerView recyclerView = (RecyclerView) bottomSheetDialog.findViewById(R.id.recycler_sort_by);
            favoritesFragment.requireContext();
            // Orientation 1 is vertical, and the list is not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(favoritesFragment.requireContext(), 1, false));
            recyclerView.setAdapter(optionsAdapter);
            // Posting to the main looper moves the remaining step until after this menu click
            // returns, by which point the dialog's content and adapter are in place.
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(14, favoritesFragment, bottomSheetDialog));
        }
        // Both menu items, and any other id, return false.
        return false;
    }

    @Override
    public final void onRefresh() {
        FavoritesFragment favoritesFragment = this.fragment;
        // While the ad view model is active, the remembered ad position is reset to -1 in both the
        // view model and the adapter before the reload.
        if (favoritesFragment.mainActivity.adViewModel.isActive()) {
            favoritesFragment.viewModel.position = -1;
            GalleryAdapter galleryAdapter = favoritesFragment.adapter;
            if (galleryAdapter != null) {
                galleryAdapter.adPosition = -1;
            }
        }
        favoritesFragment.loadFavorites();
    }

    @Override
    public final void onItemClick(int i, GalleryModel galleryModel, Boolean bool) {
        FavoritesFragment favoritesFragment = this.fragment;
        // The ad factor is reset to 1.0 on every tap, before any of the three branches is chosen.
        favoritesFragment.mainActivity.adViewModel.setFactor(1.0f);
        // showRewardedIfReady runs first, and isAdEligible is checked only when it returns true.
        // An ineligible item falls through to the LevelPlay check, which calls
        // showLevelPlayIfReady for the same item.
        if (favoritesFragment.mainActivity.showRewardedIfReady(galleryModel) && favoritesFragment.adapter.isAdEligible(galleryModel.getId())) {
            favoritesFragment.mainActivity.showInterstitialAd(new AdCallback(this, i, bool, 1));
        } else if (favoritesFragment.mainActivity.showLevelPlayIfReady(galleryModel) && favoritesFragment.adapter.isAdEligible(galleryModel.getId())) {
            favoritesFragment.mainActivity.showLevelPlayAd(new AdEventRouter(this, i, bool, 13));
        } else {
            FavoritesFragment.showFavoriteWallpapers(favoritesFragment, i, bool);
        }
    }

    @Override
    public final void onItemClick(GalleryVideosModel galleryVideosModel, int i) {
        FavoritesFragment favoritesFragment = this.fragment;
        favoritesFragment.mainActivity.adViewModel.setFactor(1.0f);
        if (favoritesFragment.mainActivity.showRewardedIfReady(galleryVideosModel) && favoritesFragment.listAdapter.isAdEligible(galleryVideosModel.getId())) {
            // Type 0 tells FullScreenAdCallback to treat this listener as the favorites owner. If
            // the ad cannot be shown, that callback opens the video at position i itself.
            favoritesFragment.mainActivity.showInterstitialAd(new FullScreenAdCallback(this, i, 0));
        } else if (favoritesFragment.mainActivity.showLevelPlayIfReady(galleryVideosModel) && favoritesFragment.listAdapter.isAdEligible(galleryVideosModel.getId())) {
            favoritesFragment.mainActivity.showLevelPlayAd(new AdEventHandler(i, 15, this));
        } else {
            // No ad applies, so the video at position i opens straight away.
            FavoritesFragment.openVideoDisplay(favoritesFragment, i);
        }
    }
}
