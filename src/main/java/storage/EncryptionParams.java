package storage;

import java.util.ArrayList;

/**
 * The key and IV of a video, from the hash of its id (HashUtil.hash, 32 hex characters): the key is
 * the first 16 characters and the IV the last 16; VideoDecryptor uses their UTF-8 bytes.
 */
public class EncryptionParams {

    public static ArrayList<String> derive(String hash) {
        ArrayList<String> params = new ArrayList<>(2);
        params.add(hash.substring(0, 16));
        params.add(hash.substring(16, 32));
        return params;
    }

    public static ArrayList<String> deriveParams(String hash) {
        return derive(hash);
    }
}
