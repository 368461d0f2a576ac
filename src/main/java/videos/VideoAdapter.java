package videos;

import com.ralvaza.wallpaper.main.MainActivity;

import app.deferred.GalleryItemListener;

/** app.deferred.GalleryAdapter (the video grid's adapter) under the name the screens import. */
public class VideoAdapter extends app.deferred.GalleryAdapter {
    public VideoAdapter(MainActivity context, GalleryItemListener itemListener, int screenWidth) {
        super(context, itemListener, screenWidth);
    }

    /** isAllowed(id) under the name the favourites screen's click listener calls. */
    public final boolean isAdEligible(String id) {
        return isAllowed(id);
    }
}
