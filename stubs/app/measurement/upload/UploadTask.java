package app.measurement.upload;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

/**
 * Stands in for a measurement SDK internal (no served package provides it): one upload, run on the
 * upload queue. Sends nothing and tells the callback the upload failed.
 */
public final class UploadTask implements Runnable {
    public final NetworkUploader uploader;
    public final String appId;
    public final URL url;
    public final byte[] data;
    public final Map headers;
    public final UploadCallback callback;

    public UploadTask(NetworkUploader uploader, String appId, URL url, byte[] data, Map headers, UploadCallback callback) {
        this.uploader = uploader;
        this.appId = appId;
        this.url = url;
        this.data = data;
        this.headers = headers;
        this.callback = callback;
    }

    /** Nothing is sent: measurement has no service here, so every upload fails at once. */
    @Override
    public void run() {
        callback.onUploadFinished(appId, 0, new IOException("no measurement service"), null, null);
    }
}
