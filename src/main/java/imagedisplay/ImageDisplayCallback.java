package imagedisplay;

import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;

import app.imagedisplay.ImageDisplayAdListener;

/** app.imagedisplay.ImageDisplayAdListener under the name the viewer creates it by. */
public final class ImageDisplayCallback extends ImageDisplayAdListener {
    public ImageDisplayCallback(ImageDisplayFragment fragment) {
        super(fragment);
    }
}
