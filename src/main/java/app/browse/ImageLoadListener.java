/*
 * Glide listener for one wallpaper page, built by WallpaperPagerAdapter in one of two modes: mode
 * 0 for the main request, mode 1 for its error request. A success in either mode records the
 * model's id in the adapter's selectedIds, bumps the session's loaded-image count and hides the
 * shimmer and error overlay. A mode 0 failure does nothing and leaves the error request to run; a
 * mode 1 failure stops the shimmer and fades the error overlay in. Both callbacks return false so
 * Glide still updates the target itself.
 */
package app.browse;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralvaza.wallpaper.models.GalleryModel;

import java.util.List;

import app.ui.widget.AnimatorEndListener;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final int mode;
    public final WallpaperPagerAdapter adapter;
    public final int position;
    public final ShimmerFrameLayout shimmerLayout;
    public final RelativeLayout errorLayout;

    // mode 0: listener of the main request
    public ImageLoadListener(WallpaperPagerAdapter adapter, int position,
                             ShimmerFrameLayout shimmerLayout, RelativeLayout errorLayout) {
        this.mode = 0;
        this.adapter = adapter;
        this.position = position;
        this.shimmerLayout = shimmerLayout;
        this.errorLayout = errorLayout;
    }

    // mode 1: listener of the fallback request
    public ImageLoadListener(WallpaperPagerAdapter adapter, ShimmerFrameLayout shimmerLayout,
                             RelativeLayout errorLayout, int position) {
        this.mode = 1;
        this.adapter = adapter;
        this.shimmerLayout = shimmerLayout;
        this.errorLayout = errorLayout;
        this.position = position;
    }

    public final boolean onImageLoaded() {
        int pos = this.position;

        // The id lookup is guarded so a position outside the current model list skips the
        // bookkeeping while the overlays are still hidden; isImageLoaded then stays false for that
        // position.
        try {
            List<GalleryModel> list = this.adapter.models;
            // selectedIds is a list, so a page loaded again adds its id again; readers only call
            // contains.
            this.adapter.selectedIds.add(list.get(pos).getId());
        } catch (Exception ignored) {
        }

        // Counted on every success, so reloading a page counts it again.
        this.adapter.activity.sessionViewModel.loadedImageCount++;

        this.shimmerLayout.setVisibility(View.GONE);
        this.shimmerLayout.stopShimmer();
        this.shimmerLayout.hideShimmer();
        this.errorLayout.setVisibility(View.GONE);

        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        return onImageLoaded();
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                boolean isFirstResource) {
        switch (this.mode) {
            case 0: // the fallback request takes over
                break;
            default:
                this.shimmerLayout.setVisibility(View.GONE);
                this.shimmerLayout.stopShimmer();
                this.shimmerLayout.hideShimmer();
                // Alpha is set to 0 right before showing, so the 200 ms animation starts from
                // transparent; its end goes to AnimatorEndListener with code 8.
                this.errorLayout.setAlpha(0.0f);
                this.errorLayout.setVisibility(View.VISIBLE);
                this.errorLayout.animate()
                        .alpha(1f)
                        .setDuration(200L)
                        .setListener(new AnimatorEndListener(this, 8));
                break;
        }
        return false;
    }

}
