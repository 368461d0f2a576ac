/*
 * Ends a video cell's shimmer placeholder when a load reports back. a hides and stops the shimmer;
 * b does the same and also shows failedLoadingView, which GalleryClickHandler type 0 hides again.
 */
package app.deferred;

import android.view.View;

import i3.a_2;
import x3.e_2;
import y3.i_2;

public final class GalleryLoadListener implements e_2 {
    public final VideoViewHolder holder;


    public GalleryLoadListener(VideoViewHolder holder1) {
        holder = holder1;
    }

    @Override
    public void a(Object resource, Object model, i_2 target, a_2 dataSource, boolean isFirstResource) {
        holder.shimmerContainer.setVisibility(View.GONE);
        holder.shimmerContainer.stopShimmer();
        holder.shimmerContainer.hideShimmer();
    }

    @Override
    public void b() {
        holder.shimmerContainer.setVisibility(View.GONE);
        holder.shimmerContainer.stopShimmer();
        holder.shimmerContainer.hideShimmer();
        holder.failedLoadingView.setVisibility(View.VISIBLE);
    }
}
