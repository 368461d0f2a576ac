/*
 * Callback receiving a tapped gallery item and its position.
 */
package app.deferred;

import com.ralvaza.wallpaper.models.live.GalleryVideosModel;

public interface GalleryItemListener {
    void onItemClick(GalleryVideosModel item, int position);
}
