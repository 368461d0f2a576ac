package app.measurement.upload;

import support.ApiClient;

/**
 * Merged app helper class. Here: the app's server client under the names its callers use
 * (getClient / getRetrofit / getApiClient / getInstance, all the shared support.ApiClient).
 */
public class EventNameEncoder {

    public static ApiClient getClient() {
        return ApiClient.getInstance();
    }

    public static ApiClient getRetrofit() {
        return ApiClient.getInstance();
    }

    public static ApiClient getApiClient() {
        return ApiClient.getInstance();
    }

    public static ApiClient getInstance() {
        return ApiClient.getInstance();
    }

    /**
     * Measurement leftover: the name at the same index in replacements as name has in prefixes,
     * or null when name is not listed. No names are listed in this app, so every name is kept.
     */
    public static final String[] PREFIXES = new String[0];
    public static final String[] REPLACEMENTS = new String[0];

    public static String encode(String name, String[] prefixes, String[] replacements) {
        for (int i = 0; i < Math.min(prefixes.length, replacements.length); i++) {
            if (prefixes[i].equals(name)) {
                return replacements[i];
            }
        }
        return null;
    }
}
