/*
 * Holds the views of one video pager item, looked up by R.id in the item view. At construction it
 * may schedule a LayoutTask on the video container, depending on the adapter's state.
 */
package app.deferred;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.i1_2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralvaza.wallpaper.R;

public final class VideoViewHolder extends i1_2 {
    public final VideoPagerAdapter adapter;
    public final RelativeLayout videoContainer;
    public final ShimmerFrameLayout shimmerContainer;
    public final RelativeLayout failedLoadingView;
    public final ImageView logoTopRight;
    public final ImageView logoOverlay;
    public final CardView parentLayout;
    public final ImageView thumbImage;

    public VideoViewHolder(VideoPagerAdapter videoPagerAdapter, View view) {
        super(view);
        this.adapter = videoPagerAdapter;
        this.videoContainer = (RelativeLayout) view.findViewById(R.id.video_relative_view);
        this.failedLoadingView = (RelativeLayout) view.findViewById(R.id.view_failed_loading);
        this.logoTopRight = (ImageView) view.findViewById(R.id.w_logo_top_right);
        this.logoOverlay = (ImageView) view.findViewById(R.id.id_w_logo_overlay);
        // The task is scheduled when loaded is 0, retries is 0 or shouldRefresh is true, and
        // otherwise not at all.
        if (videoPagerAdapter.loaded == 0 || videoPagerAdapter.retries == 0 || videoPagerAdapter.shouldRefresh) {
            // View.post queues the task instead of running it at once, which matters because
            // parentLayout, thumbImage and shimmerContainer are assigned only after this call.
            this.videoContainer.post(new LayoutTask(this, videoPagerAdapter));
        }
        this.parentLayout = (CardView) view.findViewById(R.id.video_parent_layout);
        this.thumbImage = (ImageView) view.findViewById(R.id.video_thumb_image_view);
        this.shimmerContainer = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_container);
    }
}
