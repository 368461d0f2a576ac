/*
 * Reacts to player events for one pager item, reached through the host DispatchRunnable, whose
 * first field is a VideoSurfaceListener leading to the LayoutTask, its holder and the owning
 * VideoPagerAdapter. Playback state 3 hides the shimmer, shows the video container, fades the
 * texture in when it is not yet opaque, resets the owner's error counter and sets enabled. State 2
 * shows the shimmer again. Errors raise that shared counter: the first two call player.r(), and
 * from the third on an error code of 0 clears storage, deletes the item's cached file, calls
 * preloadAdjacent and zeroes the counter. Every other callback is empty.
 */
package app.deferred;

import com.ralvaza.wallpaper.models.live.GalleryVideosModel;

import app.common.StorageDirs;
import app.runnables.DispatchRunnable;

import f6.r_2;

import j6.s_2;

import java.io.File;
import java.util.List;

import k5.b_2;

import s4.b1_2;
import s4.c1_2;
import s4.l0_2;
import s4.m_2;
import s4.n0_2;
import s4.y0_2;

import s5.s0_2;

public final class VideoPlayerListener implements b1_2 {
    /**
     * host.first must be a VideoSurfaceListener, because each handler casts it without a check.
     */
    public final DispatchRunnable host;

    public VideoPlayerListener(DispatchRunnable dispatchRunnable) {
        this.host = dispatchRunnable;
    }

    @Override // s4.b1_2
    public final void o(int playbackState) {
        DispatchRunnable dispatchRunnable = this.host;
        if (playbackState == 3) {
            LayoutTask layoutTask = ((VideoSurfaceListener) dispatchRunnable.first).item;
            // Resetting the owner's counter here means a later error count starts again from zero.
            layoutTask.owner.counter = 0;
            layoutTask.holder.shimmerContainer.setVisibility(8);
            VideoSurfaceListener surfaceListener = (VideoSurfaceListener) dispatchRunnable.first;
            surfaceListener.item.holder.shimmerContainer.stopShimmer();
            surfaceListener.item.holder.shimmerContainer.hideShimmer();
            surfaceListener.item.holder.videoContainer.setVisibility(0);
            surfaceListener.item.holder.videoContainer.setAlpha(1.0f);
            // The fade runs only when the texture alpha is below 1: player.l() is called, the
            // alpha drops to 0.4, and it animates to 1 over 100 ms. A texture that is already
            // opaque is left as it is.
            if (surfaceListener.textureView.getAlpha() < 1.0f) {
                VideoPagerAdapter videoPagerAdapter = surfaceListener.item.owner;
                String tag = videoPagerAdapter.tag;
                videoPagerAdapter.player.l();
                surfaceListener.textureView.setAlpha(0.4f);
                surfaceListener.textureView.setVisibility(0);
                surfaceListener.textureView.animate().alpha(1.0f).setDuration(100L);
            }
            surfaceListener.item.owner.enabled = Boolean.TRUE;
            return;
        }
        // State 2 shows and restarts the shimmer over the container.
        if (playbackState == 2) {
            ((VideoSurfaceListener) dispatchRunnable.first).item.holder.shimmerContainer.setVisibility(0);
            ((VideoSurfaceListener) dispatchRunnable.first).item.holder.shimmerContainer.startShimmer();
        }
    }

    @Override // s4.b1_2
    public final void p(m_2 error) {
        int errorCode = error.a;
        DispatchRunnable dispatchRunnable = this.host;
        ((VideoSurfaceListener) dispatchRunnable.first).item.owner.counter++;
        // The counter is incremented before the test: calls 1 and 2 call player.r(), and call 3
        // onward runs the cleanup, but only for error code 0; with any other code nothing runs and
        // the counter keeps rising until state 3 or a cleanup resets it.
        if (((VideoSurfaceListener) dispatchRunnable.first).item.owner.counter > 2) {
            if (errorCode == 0) {
                // An exception anywhere in the cleanup still zeroes the counter in the catch
                // block.
                try {
                    // Passing null to clearExcept keeps no item's file, and resetCache follows it.
                    StorageDirs.clearExcept(((VideoSurfaceListener) dispatchRunnable.first).item.owner.activity, null);
                    StorageDirs.resetCache(((VideoSurfaceListener) dispatchRunnable.first).item.owner.activity);
                    VideoSurfaceListener surfaceListener = (VideoSurfaceListener) dispatchRunnable.first;
                    // The index from c() is checked against both ends of videos before the file
                    // named by that video's id is deleted.
                    if (surfaceListener.item.owner.videos != null &&
                        surfaceListener.item.owner.videos.size() > ((VideoSurfaceListener) dispatchRunnable.first).item.holder.c() &&
                        ((VideoSurfaceListener) dispatchRunnable.first).item.holder.c() >= 0) {
                        new File(StorageDirs.getCacheDir(((VideoSurfaceListener) dispatchRunnable.first).item.owner.activity), ((GalleryVideosModel) ((VideoSurfaceListener) dispatchRunnable.first).item.owner.videos.get(((VideoSurfaceListener) dispatchRunnable.first).item.holder.c())).getId()).delete();
                    }
                    ((VideoSurfaceListener) dispatchRunnable.first).item.owner.preloadAdjacent();
                    ((VideoSurfaceListener) dispatchRunnable.first).item.owner.counter = 0;
                } catch (Exception e) {
                    ((VideoSurfaceListener) dispatchRunnable.first).item.owner.counter = 0;
                }
            }
        } else {
            ((VideoSurfaceListener) dispatchRunnable.first).item.owner.player.r();
        }
    }

    /**
     * The remaining interface callbacks do nothing.
     */
    @Override // s4.b1_2
    public final void A(int reason, c1_2 oldPosition, c1_2 newPosition) {
    }

    @Override // s4.b1_2
    public final void C(int value) {
    }

    @Override // s4.b1_2
    public final void D(l0_2 item, int reason) {
    }

    @Override // s4.b1_2
    public final void E() {
    }

    @Override // s4.b1_2
    public final void F() {
    }

    @Override // s4.b1_2
    public final void G() {
    }

    @Override // s4.b1_2
    public final void I(n0_2 metadata) {
    }

    @Override // s4.b1_2
    public final void K(int value) {
    }

    @Override // s4.b1_2
    public final void L() {
    }

    @Override // s4.b1_2
    public final void M() {
    }

    @Override // s4.b1_2
    public final void O(List list) {
    }

    @Override // s4.b1_2
    public final void P() {
    }

    @Override // s4.b1_2
    public final void R(int value, boolean flag) {
    }

    @Override // s4.b1_2
    public final void Z(int width, int height) {
    }

    @Override // s4.b1_2
    public final void a(boolean flag) {
    }

    @Override // s4.b1_2
    public final void b(s_2 size) {
    }

    @Override // s4.b1_2
    public final void b0(s0_2 groups, r_2 selections) {
    }

    @Override // s4.b1_2
    public final void c0() {
    }

    @Override // s4.b1_2
    public final void d(int value) {
    }

    @Override // s4.b1_2
    public final void f(List list) {
    }

    @Override // s4.b1_2
    public final void i(boolean flag) {
    }

    @Override // s4.b1_2
    public final void i0() {
    }

    @Override // s4.b1_2
    public final void j() {
    }

    @Override // s4.b1_2
    public final void k0(boolean flag) {
    }

    @Override // s4.b1_2
    public final void l(b_2 cues) {
    }

    @Override // s4.b1_2
    public final void m(int value, boolean flag) {
    }

    @Override // s4.b1_2
    public final void n(float value) {
    }

    @Override // s4.b1_2
    public final void u() {
    }

    @Override // s4.b1_2
    public final void v(y0_2 parameters) {
    }
}
