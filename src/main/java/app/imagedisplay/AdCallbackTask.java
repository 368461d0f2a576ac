package app.imagedisplay;

import android.os.Handler;
import android.os.Looper;

import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;

/**
 * The download held back behind an ad goes ahead once the ad closed (1) or failed to show (0),
 * as it does when no ad is shown: it starts and the "Downloading" snackbar shows.
 */
public class AdCallbackTask implements Runnable {
    public final ImageDisplayFragment fragment;
    public final int mode;

    public AdCallbackTask(ImageDisplayAdCallback2 owner, int mode) {
        this(owner.fragment, mode);
    }

    protected AdCallbackTask(ImageDisplayFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (fragment.mainActivity == null || fragment.layoutHolder == null) {
            return;
        }
        fragment.startDownload();
        new Handler(Looper.getMainLooper()).post(new ImageDisplayTask(fragment, 6));
    }
}
