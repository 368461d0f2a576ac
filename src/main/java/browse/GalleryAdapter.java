package browse;

import com.ralvaza.wallpaper.main.MainActivity;

import app.browse.OnImageClickListener;
import app.fragment.z_2;

/** app.browse.GalleryAdapter under the name the home and favourites screens import. */
public class GalleryAdapter extends app.browse.GalleryAdapter {
    public GalleryAdapter(MainActivity activity, z_2 fragment, OnImageClickListener listener, int screenWidth, int adPosition, boolean isImageDisplayFragment) {
        super(activity, fragment, listener, screenWidth, adPosition, isImageDisplayFragment);
    }
}
