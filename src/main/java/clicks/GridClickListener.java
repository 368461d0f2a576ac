package clicks;

import android.view.View;

import androidx.recyclerview.widget.i1_2;

import com.ralvaza.wallpaper.models.live.GalleryVideosModel;

import app.deferred.GalleryAdapter;

/**
 * Merged click listener (id, adapter, holder). 7: a cell of the video grid was tapped - the
 * adapter's listener gets the video and its position.
 */
public final class GridClickListener implements View.OnClickListener {
    public final int id;
    public final Object adapter;
    public final Object holder;

    public GridClickListener(int id, Object adapter, Object holder) {
        this.id = id;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (id == 7) {
            GalleryAdapter videoAdapter = (GalleryAdapter) adapter;
            int position = ((i1_2) holder).c();
            if (videoAdapter.items == null || position < 0 || position >= videoAdapter.items.size()) {
                return;
            }
            videoAdapter.itemListener.onItemClick((GalleryVideosModel) videoAdapter.items.get(position), position);
        }
    }
}
