/*
 * Ties a TextureView to one pager item's LayoutTask. When the surface becomes available, the video
 * container is shown and a DispatchRunnable of kind 11 carrying this listener and the
 * SurfaceTexture is posted to the main thread. When the surface is destroyed, storage is cleared
 * except for the current item's id, provided the activity exists and the index is in range.
 */
package app.deferred;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import com.ralvaza.wallpaper.models.live.GalleryVideosModel;

import app.common.StorageDirs;
import app.runnables.DispatchRunnable;

import java.util.List;

public final class VideoSurfaceListener implements TextureView.SurfaceTextureListener {
    public final LayoutTask item;
    public final TextureView textureView;

    public VideoSurfaceListener(LayoutTask layoutTask, TextureView textureView) {
        this.item = layoutTask;
        this.textureView = textureView;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        LayoutTask layoutTask = this.item;
        layoutTask.holder.videoContainer.setVisibility(0);
        String callbackName = layoutTask.owner.callbackName;
        layoutTask.holder.c();
        // Posting defers the work to a later pass of the main looper instead of running it inside
        // this callback.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(11, this, surfaceTexture));
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        LayoutTask layoutTask = this.item;
        VideoPagerAdapter videoPagerAdapter = layoutTask.owner;
        if (videoPagerAdapter.activity != null) {
            List videos = videoPagerAdapter.videos;
            if (videos != null && layoutTask.holder != null && videos.size() > layoutTask.holder.c() && layoutTask.holder.c() >= 0) {
                VideoPagerAdapter owner = layoutTask.owner;
                StorageDirs.clearExcept(owner.activity, ((GalleryVideosModel) owner.videos.get(layoutTask.holder.c())).getId());
            }
        }
        // Returning false tells TextureView not to release the SurfaceTexture itself, so releasing
        // it is left to the code that holds it.
        return false;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
