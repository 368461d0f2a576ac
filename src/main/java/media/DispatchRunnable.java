package media;

import app.deferred.VideoPagerAdapter;

/**
 * A task posted by the live-video pager's adapter. 29 (one second after the adapter is built):
 * the first page has had its head start, so later pages lay out their video at once, dimmed until
 * it plays (LayoutTask 1, VideoPlayerListener).
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int id;

    public DispatchRunnable(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void run() {
        if (id == 29) {
            ((VideoPagerAdapter) target).delayEnabled = false;
        }
    }
}
