package app.measurement.upload;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Stands in for a measurement SDK internal (no served package provides it): one upload, run on the
 * upload queue. Posts the batch bytes with the headers to the URL and tells the callback the
 * status, any error, the response body and the response headers.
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

    @Override
    public void run() {
        int status = 0;
        HttpURLConnection connection = null;
        Map responseHeaders = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            for (Object entry : headers.entrySet()) {
                Map.Entry header = (Map.Entry) entry;
                connection.addRequestProperty((String) header.getKey(), (String) header.getValue());
            }
            connection.setFixedLengthStreamingMode(data.length);
            try (OutputStream output = connection.getOutputStream()) {
                output.write(data);
            }
            status = connection.getResponseCode();
            responseHeaders = connection.getHeaderFields();
            byte[] body = NetworkUploader.readFully(connection);
            callback.onUploadFinished(appId, status, null, body, responseHeaders);
        } catch (IOException e) {
            callback.onUploadFinished(appId, status, e, null, responseHeaders);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
