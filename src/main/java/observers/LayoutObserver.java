package observers;

import android.view.View;
import android.view.ViewTreeObserver;

import app.deferred.LayoutTask;

/**
 * Global-layout listener of a video page (5: LayoutTask 0, from a bind; 6: LayoutTask 2, from a new holder): once
 * the page's video container is laid out, its width and height become the adapter's page size
 * (loaded x retries), which sizes the video's centre crop. It listens once.
 */
public final class LayoutObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LayoutTask task;
    public final int id;

    public LayoutObserver(LayoutTask task, int id) {
        this.task = task;
        this.id = id;
    }

    @Override
    public void onGlobalLayout() {
        View container = task.holder.videoContainer;
        int width = container.getWidth();
        int height = container.getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        task.owner.loaded = width;
        task.owner.retries = height;
        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
