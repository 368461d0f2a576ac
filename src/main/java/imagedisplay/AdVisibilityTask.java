package imagedisplay;

import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;

/** 0: a locked image shows the watch-ad card in place of the actions, an unlocked one the actions. */
public final class AdVisibilityTask implements Runnable {
    public final ImageDisplayFragment fragment;
    public final boolean locked;
    public final int kind;

    public AdVisibilityTask(ImageDisplayFragment fragment, boolean locked, int kind) {
        this.fragment = fragment;
        this.locked = locked;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.layoutHolder != null && fragment.sheetBinding != null) {
            ImageDisplayFragment.setWatchAdMode(fragment, locked);
        }
    }
}
