/*
 * Holds an upload's target URL, optional HTTP headers and an integer priority; the two-argument
 * constructor leaves headers null, which NetworkUploader.sendBatch replaces with an empty map.
 */
package app.measurement.upload;

import java.util.Map;

public final class UploadRequest {
    public final String url;
    public Map headers;
    public final int priority;

    public UploadRequest(String url, int priority) {
        this.url = url;
        this.priority = priority;
    }

    public UploadRequest(String url, Map headers, int priority) {
        this.url = url;
        this.headers = headers;
        this.priority = priority;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final String getUrl() {
        return this.url;
    }
}
