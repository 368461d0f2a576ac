package zc;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;

/** Kind 2: brightness by value (-1 black .. 0 unchanged .. 1 white). */
public class AdjustmentFilter extends GPUImageBrightnessFilter {

    public AdjustmentFilter(int kind, float value) {
        super(value);
    }
}
