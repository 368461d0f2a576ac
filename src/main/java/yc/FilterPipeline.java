package yc;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** GPUImage: addFilter sets the filter, apply returns the filtered copy of a bitmap. */
public class FilterPipeline extends GPUImage {

    public FilterPipeline(Context context) {
        super(context);
    }

    public void addFilter(GPUImageFilter filter) {
        setFilter(filter);
    }

    public Bitmap apply(Bitmap bitmap) {
        return getBitmapWithFilterApplied(bitmap);
    }
}
