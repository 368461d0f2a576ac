/*
 * Receives the outcome of one upload: status code, any error, response body and headers.
 */
package app.measurement.upload;

import java.util.Map;

public interface UploadCallback {
    void onUploadFinished(String appId, int statusCode, Throwable error, byte[] body, Map headers);
}
