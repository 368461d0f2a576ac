package app.filters;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** GPUImage as yc.FilterPipeline: addStep sets the filter, process returns the filtered copy. */
public class ImageFilter extends yc.FilterPipeline {

    public ImageFilter(Context context) {
        super(context);
    }

    public void addStep(GPUImageFilter filter) {
        addFilter(filter);
    }

    public Bitmap process(Bitmap bitmap) {
        return apply(bitmap);
    }
}
