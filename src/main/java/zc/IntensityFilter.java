package zc;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;

/** Gaussian blur of the given size. */
public class IntensityFilter extends GPUImageGaussianBlurFilter {

    public IntensityFilter(float blurSize) {
        super(blurSize);
    }
}
