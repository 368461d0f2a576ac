/*
 * Opens EXIF metadata from a file path or a stream and reads the image orientation tag, falling
 * back to ORIENTATION_UNDEFINED when the tag is absent.
 */
package f1;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** ExifInterface; readOrientation is the orientation tag (ORIENTATION_UNDEFINED when absent). */
public class ExifReader extends ExifInterface {

    public ExifReader(String path) throws IOException {
        super(path);
    }

    public ExifReader(InputStream stream) throws IOException {
        super(stream);
    }

    public int readOrientation() {
        return getAttributeInt(TAG_ORIENTATION, ORIENTATION_UNDEFINED);
    }
}
