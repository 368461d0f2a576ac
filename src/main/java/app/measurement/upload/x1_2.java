package app.measurement.upload;

import support.ApiClient;

/** Merged app helper class. Here: x() the app's server client (support.ApiClient). */
public class x1_2 {

    public static ApiClient x() {
        return ApiClient.getInstance();
    }
}
