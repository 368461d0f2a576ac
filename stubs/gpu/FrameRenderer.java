package gpu;

import java.nio.IntBuffer;

/**
 * Stands in for the GPU image renderer's camera-frame state (GPUImageRenderer keeps these fields
 * private): the RGBA buffer, the texture name (-1 before the first upload) and the frame size.
 * adjustScaling has no geometry to recompute in this stand-in.
 */
public class FrameRenderer {
    public IntBuffer rgbBuffer;
    public int textureId = -1;
    public int frameWidth;
    public int frameHeight;

    public void adjustScaling() {
    }
}
