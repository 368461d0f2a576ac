/*
 * Updates a thumbnail cell once its image request settles and records the image with its adapter.
 * a() receives the loaded resource and runs onImageLoaded(), which hides the error image and
 * shimmer and updates the adapter's bookkeeping. b() shows the error image and stops the shimmer
 * instead. For kind 0 the bookkeeping is GalleryAdapter.adCounter and seenIds, which gate native
 * ad cells. For other kinds it is the other adapter's unlockLevel and allowedIds.
 */
package app.browse;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.h0_2;
import androidx.recyclerview.widget.i1_2;

import app.deferred.GalleryViewHolder;
import app.keys.ImageKeys;


/**
 * Load listener for a thumbnail. Kind 0 pairs a GridImageViewHolder with a GalleryAdapter; any
 * other kind pairs a GalleryViewHolder with an app.deferred.GalleryAdapter. The casts throw if the pair does
 * not match the kind.
 */
public final class ShimmerLoadListener implements x3.e_2 {
    public final int kind;
    public final i1_2 holder;
    public final h0_2 adapter;
    /**
     * Image URL supplied by the adapter. It is passed through ImageKeys.normalize before being
     * stored or compared.
     */
    public final String imageKey;

    public ShimmerLoadListener(h0_2 adapter, i1_2 holder, String imageKey, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.imageKey = imageKey;
    }

    @Override // x3.e_2
    public final void a(Object resource, Object model, y3.i_2 target, i3.a_2 dataSource, boolean isFirstResource) {
        // Both branches cast the resource to Drawable, which throws ClassCastException for any
        // other type, then run onImageLoaded().
        switch (kind) {
            case 0:
                Drawable drawable = (Drawable) resource;
                onImageLoaded();
                break;
            default:
                drawable = (Drawable) resource;
                onImageLoaded();
                break;
        }
    }

    @Override // x3.e_2
    public final void b() {
        // Changes only the holder's views. No adapter counter moves, so a failure adds nothing
        // toward ads.
        final i1_2 holder;
        final int kind = this.kind;
        holder = this.holder;
        switch (kind) {
            case 0:
                GridImageViewHolder gridImageViewHolder = (GridImageViewHolder) holder;
                gridImageViewHolder.errorImage.setVisibility(0);
                gridImageViewHolder.shimmer.setVisibility(8);
                gridImageViewHolder.shimmer.stopShimmer();
                break;
            default:
                GalleryViewHolder galleryViewHolder = (GalleryViewHolder) holder;
                galleryViewHolder.errorImage.setVisibility(0);
                galleryViewHolder.shimmerContainer.setVisibility(8);
                galleryViewHolder.shimmerContainer.stopShimmer();
                break;
        }
    }

    /**
     * Returns false in every case.
     */
    public final boolean onImageLoaded() {
        i1_2 holder;
        final int kind = this.kind;
        final String imageKey = this.imageKey;
        final h0_2 adapter = this.adapter;
        holder = this.holder;
        switch (kind) {
            case 0:
                // Example: the first load of key A, with A absent from seenIds, raises adCounter
                // from 0 to 1 and stores A. A later load of A leaves adCounter at 1, still appends
                // A again and still raises loadedImageCount.
                GalleryAdapter galleryAdapter = (GalleryAdapter) adapter;
                // count each image only once
                if (galleryAdapter.seenIds.stream().noneMatch(new StringMatchPredicate(imageKey)))
                    galleryAdapter.adCounter = galleryAdapter.adCounter + 1;
                galleryAdapter.activity.sessionViewModel.loadedImageCount = galleryAdapter.activity.sessionViewModel.loadedImageCount + 1;
                galleryAdapter.seenIds.add(ImageKeys.normalize(imageKey));
                GridImageViewHolder gridImageViewHolder = (GridImageViewHolder) holder;
                gridImageViewHolder.errorImage.setVisibility(View.GONE);
                gridImageViewHolder.shimmer.setVisibility(View.GONE);
                gridImageViewHolder.shimmer.stopShimmer();
                break;
            default:
                GalleryViewHolder galleryViewHolder = (GalleryViewHolder) holder;
                galleryViewHolder.errorImage.setVisibility(View.GONE);
                galleryViewHolder.shimmerContainer.setVisibility(View.GONE);
                galleryViewHolder.shimmerContainer.stopShimmer();
                app.deferred.GalleryAdapter gridAdapter = (app.deferred.GalleryAdapter) adapter;
                // Raised on every load, repeats included, and the normalized key is appended each
                // time.
                gridAdapter.unlockLevel = gridAdapter.unlockLevel + 1;
                gridAdapter.allowedIds.add(ImageKeys.normalize(imageKey));
                break;
        }
        return false;
    }
}
