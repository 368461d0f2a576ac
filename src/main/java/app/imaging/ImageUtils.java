package app.imaging;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.PixelBuffer;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** Image helpers. */
public final class ImageUtils {

    private ImageUtils() {
    }

    /** c7.QueryEncoder's image path under the name the grid adapter calls (3: the thumbnail). */
    public static String encodeId(int kind, String id) {
        return c7.QueryEncoder.encode(kind, id);
    }

    /**
     * A copy of bitmap with the GPUImage filter applied, drawn off screen at the bitmap's size.
     * Where no OpenGL ES context can be made (a host without GL), the bitmap comes back unfiltered.
     */
    public static Bitmap applyFilter(GPUImageFilter filter, Bitmap bitmap) {
        try {
            GPUImageRenderer renderer = new GPUImageRenderer(filter);
            PixelBuffer buffer = new PixelBuffer(bitmap.getWidth(), bitmap.getHeight());
            buffer.setRenderer(renderer);
            renderer.setImageBitmap(bitmap, false);
            Bitmap result = buffer.getBitmap();
            filter.destroy();
            renderer.deleteImage();
            buffer.destroy();
            return result;
        } catch (RuntimeException | LinkageError e) {
            return bitmap;
        }
    }
}
