package imaging;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.f_2;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import resource.ImageResource;

/**
 * Glide's Transformation of bitmaps under the names the app's transformations use: they give
 * transform(f_2, ImageResource, width, height); Glide's call is passed on to it.
 */
public interface ImageTransformation extends Transformation<Bitmap> {

    ImageResource transform(f_2 context, ImageResource resource, int outWidth, int outHeight);

    @Override
    default Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        ImageResource input = new ImageResource(resource);
        ImageResource output = transform(new f_2(context), input, outWidth, outHeight);
        return output == input ? resource : output;
    }
}
