/*
 * Runnable that calls reloadAd on the ImageDisplayFragment reached through its
 * ImageDisplayAdListener owner, reading that field when run rather than when built.
 */
package app.imagedisplay;

import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;

public final class FragmentReloadTask implements Runnable {

    /**
     * Either value leads to the same reloadAd call.
     */
    public final int mode;
    public final ImageDisplayAdListener owner;

    public FragmentReloadTask(ImageDisplayAdListener owner, int mode) {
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
