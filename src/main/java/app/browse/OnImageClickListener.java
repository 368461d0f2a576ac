/*
 * Callback taking a position, a GalleryModel and a Boolean flag; GalleryAdapter keeps one as
 * listener.
 */
package app.browse;

import com.ralvaza.wallpaper.models.GalleryModel;

public interface OnImageClickListener {
    void onItemClick(int position, GalleryModel galleryModel, Boolean flag);
}
