/*
 * Holds the views of one thumbnail cell. GalleryAdapter sizes mainLayout, starts the load into
 * gridImage and resets the shimmer and error image. ShimmerLoadListener then hides the shimmer on
 * success or shows errorImage on failure.
 */
package app.browse;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.i1_2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralvaza.wallpaper.R;

public final class GridImageViewHolder extends i1_2 {
    public final ImageView gridImage;
    public final ImageView wLogo;
    public final ImageView errorImage;
    public final ShimmerFrameLayout shimmer;
    public final RelativeLayout mainLayout;

    public GridImageViewHolder(View view) {
        super(view);
        this.gridImage = (ImageView) view.findViewById(R.id.grid_image_small);
        // Shown or hidden from the second character of the model's ed string.
        this.wLogo = (ImageView) view.findViewById(R.id.w_logo_top_right);
        this.errorImage = (ImageView) view.findViewById(R.id.image_loading_error);
        this.shimmer = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_container);
        // Cast to RelativeLayout here. GalleryAdapter.j() sets its height to thumbHeight on each
        // bind.
        this.mainLayout = (RelativeLayout) view.findViewById(R.id.main_relative);
    }
}
