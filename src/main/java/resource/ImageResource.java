package resource;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;

/** Glide's Resource of a bitmap under the name the transformations use (holds the real one). */
public class ImageResource implements Resource<Bitmap> {
    public final Resource<Bitmap> resource;

    public ImageResource(Resource<Bitmap> resource) {
        this.resource = resource;
    }

    @Override
    public Class<Bitmap> getResourceClass() {
        return resource.getResourceClass();
    }

    @Override
    public Bitmap get() {
        return resource.get();
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    @Override
    public void recycle() {
        resource.recycle();
    }
}
