package app.image;

import c7.QueryEncoder;

/** c7.QueryEncoder's image path under the name the image pager uses. */
public class ImagePathBuilder extends QueryEncoder {

    public static String build(int variant, String id) {
        return encode(variant, id);
    }
}
