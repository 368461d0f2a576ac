package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.i1_2;

import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.utils.AppConstants;

import java.util.List;

import app.browse.GalleryAdapter;

/**
 * Merged click listener (id, adapter, holder). 5: a thumbnail of the image grid was tapped - the
 * adapter's listener gets the image's index in the list without ad rows, the image, and whether
 * the list holds ad rows (the viewer then maps its index back to the grid's rows).
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int id;
    public final Object adapter;
    public final Object holder;

    public ClickDispatcher(int id, Object adapter, Object holder) {
        this.id = id;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (id == 5) {
            GalleryAdapter galleryAdapter = (GalleryAdapter) adapter;
            int position = ((i1_2) holder).c();
            List items = galleryAdapter.items;
            if (items == null || position < 0 || position >= items.size()) {
                return;
            }
            String adId = AppConstants.defaultGallery.getId();
            int adRowsBefore = 0;
            boolean withAds = false;
            for (int i = 0; i < items.size(); i++) {
                if (adId.equals(((GalleryModel) items.get(i)).getId())) {
                    withAds = true;
                    if (i < position) {
                        adRowsBefore++;
                    }
                }
            }
            galleryAdapter.listener.onItemClick(position - adRowsBefore, (GalleryModel) items.get(position), withAds);
        }
    }
}
