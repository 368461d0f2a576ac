package common;

import android.content.Context;

import app.text.PathBuilder;
import device.StorageUtils;

/** The image file paths (PathBuilder) and the free-space check under the name the viewer uses. */
public class ImageHelper extends PathBuilder {

    /** 0 the FHD file, 1 the UHD file of the image; the path ends with the id. */
    public static String buildImagePath(int variant, String id) {
        return encode(variant, id);
    }

    public static boolean hasEnoughStorage(Context context) {
        return StorageUtils.hasEnoughStorage(context);
    }
}
