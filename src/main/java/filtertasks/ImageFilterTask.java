package filtertasks;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** app.filters.ImageFilterTask under the name the filters screen uses. */
public class ImageFilterTask extends app.filters.ImageFilterTask {

    public ImageFilterTask(Object fragment, GPUImageFilter filter, Object flag, Object filterType, int kind) {
        super(fragment, filter, flag, filterType, kind);
    }
}
