package glfilters;

/**
 * GPUImage's two-input filter under the name the files use: textureId is the second input's
 * texture, -1 until its bitmap is loaded (app.observers.DispatchRunnable 19).
 */
public class TextureFilter extends GlFilter {
    public int textureId = -1;

    public TextureFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }
}
