package app.keys;

import hashing.HashUtil;

/**
 * The key a grid records for a loaded thumbnail: HashUtil.hash of its URL, the form the video
 * grid's allowedIds holds and isAllowed looks up.
 */
public final class ImageKeys {
    private ImageKeys() {
    }

    public static String normalize(String key) {
        return HashUtil.hash(key);
    }
}
