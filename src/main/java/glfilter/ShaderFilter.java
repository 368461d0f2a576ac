package glfilter;

import glfilters.GlFilter;

/** GPUImage's GPUImageFilter under a second name; the behaviour is in {@link GlFilter}. */
public class ShaderFilter extends GlFilter {
    public ShaderFilter() {
        super();
    }

    public ShaderFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }
}
