/*
 * Blurs a Glide image resource by delegating both the transform and the disk-cache key to one
 * BlurTransformation it owns.
 */
package bd;

import com.bumptech.glide.f_2;

import java.security.MessageDigest;

import glide.blur.BlurTransformation;
import imaging.ImageTransformation;
import resource.ImageResource;

/** glide.blur.BlurTransformation under its shrunk name (that class is final, so this forwards). */
public final class a_2 implements ImageTransformation {
    /**
     * Created with the object and never replaced.
     */
    public final BlurTransformation blur = new BlurTransformation();

    @Override
    public ImageResource transform(f_2 context, ImageResource resource, int outWidth, int outHeight) {
        return blur.transform(context, resource, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        blur.updateDiskCacheKey(messageDigest);
    }

    /**
     * Every a_2 equals every other, so Glide's cache keys built from this transformation match
     * across instances.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof a_2;
    }

    @Override
    public int hashCode() {
        return blur.hashCode();
    }
}
