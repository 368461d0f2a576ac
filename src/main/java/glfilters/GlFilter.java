package glfilters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * GPUImage's GPUImageFilter under the names the files use: init() is ifNeedInit,
 * getUniformLocations() is onInit (compiles the program and reads the base locations; programId is
 * then the linked program), uploadValues() is onInitialized, enqueue is runOnDraw. glfilter's
 * ShaderFilter is the same class.
 */
public class GlFilter extends GPUImageFilter {
    public int programId;

    public GlFilter() {
        super();
    }

    public GlFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    public void init() {
        ifNeedInit();
    }

    @Override
    public void onInit() {
        getUniformLocations();
    }

    public void getUniformLocations() {
        super.onInit();
        programId = getProgram();
    }

    @Override
    public void onInitialized() {
        uploadValues();
    }

    public void uploadValues() {
        super.onInitialized();
    }

    public void enqueue(Runnable runnable) {
        runOnDraw(runnable);
    }
}
