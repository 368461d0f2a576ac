package pool;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/** Glide's BitmapPool under the name the transformations use (holds the real one): acquire is get. */
public final class BitmapStore {
    public final BitmapPool pool;

    public BitmapStore(BitmapPool pool) {
        this.pool = pool;
    }

    public Bitmap acquire(int width, int height, Bitmap.Config config) {
        return pool.get(width, height, config);
    }
}
