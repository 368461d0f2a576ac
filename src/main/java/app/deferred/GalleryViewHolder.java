/*
 * Holds one gallery grid cell's views. GalleryAdapter.g finds them by id and assigns them after
 * construction, so they stay null until then.
 */
package app.deferred;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.i1_2;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class GalleryViewHolder extends i1_2 {
    public ImageView smallImage,logoView,errorImage;
    public ShimmerFrameLayout shimmerContainer;
    public RelativeLayout mainLayout;
    public GalleryViewHolder(View itemView) {
        super(itemView);
    }
}
