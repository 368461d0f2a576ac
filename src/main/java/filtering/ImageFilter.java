package filtering;

import java.util.ArrayList;
import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/** One preset of the filters screen: GPUImage filters applied one after another. */
public class ImageFilter extends GPUImageFilterGroup {

    public ImageFilter(GPUImageFilter... steps) {
        super(new ArrayList<>(Arrays.asList(steps)));
    }
}
