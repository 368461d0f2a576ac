/*
 * Runnable that calls reloadAd on the ImageDisplayFragment held by its ImageDisplayAdCallback2
 * owner, which posts it to the main looper 250 ms after a full-screen ad closes or fails to show.
 */
package app.imagedisplay;

import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;

public final class AdDismissReloadTask implements Runnable {

    public final ImageDisplayAdCallback2 owner;
    /**
     * Both values reach the same reloadAd call; the owner passes 0 after a show failure and 1
     * after a dismissal.
     */
    public final int mode;

    public AdDismissReloadTask(ImageDisplayAdCallback2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ImageDisplayFragment target = owner.fragment;
                target.reloadAd();
                break;
            }
            default: {
                ImageDisplayFragment target = owner.fragment;
                target.reloadAd();
                break;
            }
        }
    }
}
