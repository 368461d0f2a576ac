package app.text;

import c7.QueryEncoder;

/** The same image path as c7.QueryEncoder. */
public class PathBuilder extends QueryEncoder {

    public static String buildPath(int variant, String id) {
        return encode(variant, id);
    }
}
