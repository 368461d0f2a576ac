/*
 * Sends measurement batches over HTTP by parsing the request URL, serializing the batch and
 * submitting an UploadTask to the environment's upload queue, which receives the app id, URL,
 * bytes, headers and callback. It also supplies a helper that reads a whole HTTP response body and
 * a check for an active, connected network.
 */
package app.measurement.upload;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;

public final class NetworkUploader extends ServiceComponent {

    public NetworkUploader(UploadService service) {
        super(service);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    public final void sendBatch(String appId, UploadRequest request, com.google.android.gms.internal.measurement.v3_2 batch, UploadCallback callback) {
        URL url;
        // Thread and initialization checks run before parsing; a malformed or unparsable URL is
        // logged with the app id and URL, and the batch is dropped without calling the callback.
        checkThread();
        checkInitialized();
        try {
            url = new URI(request.url).toURL();
            checkReady();
            byte[] data = batch.c();
            // Null request headers become an empty map, so UploadTask never receives null headers.
            getUploadQueue().submit(new UploadTask(this, appId, url, data, request.headers == null ? Collections.emptyMap() : request.headers, callback));
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException e) {
            getLogger().error.logArgs("Failed to parse URL. Not uploading MeasurementBatch. appId", UploadLogger.wrapValue(appId), request.url);
        }
    }

    public static byte[] readFully(HttpURLConnection httpURLConnection) throws IOException {
        InputStream inputStream = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            inputStream = httpURLConnection.getInputStream();
            byte[] buffer = new byte[1024];
            // Copies the body in 1024-byte chunks until read returns zero or less; the finally
            // block closes the stream even if reading throws.
            while (true) {
                int read = inputStream.read(buffer);
                if (read > 0) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    return byteArrayOutputStream.toByteArray();
                }
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    public final boolean isNetworkConnected() {
        checkInitialized();
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService("connectivity");
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            try {
                // A SecurityException from the connectivity service counts as no active network,
                // so the result is false instead of an exception; a missing ConnectivityManager
                // also gives false.
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException e) {
                networkInfo = null;
            }
        }

        return networkInfo != null && networkInfo.isConnected();
    }

}
