package bitmapresource;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import pool.BitmapStore;
import resource.ImageResource;

/** Glide's BitmapResource under the name the transformations use: wrap is obtain. */
public final class PooledBitmapResource {
    public static ImageResource wrap(Bitmap bitmap, BitmapStore store) {
        return new ImageResource(BitmapResource.obtain(bitmap, store.pool));
    }
}
