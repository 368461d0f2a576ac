/*
 * Opens an f1.ExifReader from a file path or an open stream; either constructor passes an
 * IOException through.
 */
package app.exif;

import java.io.IOException;
import java.io.InputStream;

/** The same ExifInterface reader as f1.ExifReader. */
public class ExifReader extends f1.ExifReader {

    public ExifReader(String path) throws IOException {
        super(path);
    }

    public ExifReader(InputStream stream) throws IOException {
        super(stream);
    }

    /**
     * Returns the inherited readOrientation result unchanged.
     */
    public int getOrientation() {
        return readOrientation();
    }
}
