package glrender;

import glfilters.GlFilter;

/**
 * Library leftover: GPUImage's renderer state that its filter swap reads (the library keeps it
 * private): the current filter and the output size (app.observers.DispatchRunnable 18).
 */
public class GlRenderer {
    public GlFilter filter;
    public int outputWidth;
    public int outputHeight;
}
