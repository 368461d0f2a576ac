/*
 * Wraps an OkHttpClient as a Call.Factory. Its timeouts and retry flag can be copied into a
 * Builder, changed there, and turned into a new client. The no-argument constructor uses OkHttp's
 * defaults.
 */
package http;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The HTTP client (OkHttpClient) whose Builder is set through fields: timeouts in milliseconds
 * and whether a failed connection is retried.
 */
public final class HttpClient implements Call.Factory {

    /** OkHttpClient.Builder's settings, as fields. */
    public static final class Builder {
        public int callTimeout;
        public int connectTimeout;
        public int readTimeout;
        public int writeTimeout;
        public boolean retryOnConnectionFailure;

        /**
         * Starts from an existing client's values, so any setting left unchanged carries over to
         * the client built from this Builder.
         */
        Builder(OkHttpClient client) {
            callTimeout = client.callTimeoutMillis();
            connectTimeout = client.connectTimeoutMillis();
            readTimeout = client.readTimeoutMillis();
            writeTimeout = client.writeTimeoutMillis();
            retryOnConnectionFailure = client.retryOnConnectionFailure();
        }
    }

    private final OkHttpClient client;

    public HttpClient() {
        this.client = new OkHttpClient();
    }

    public HttpClient(Builder builder) {
        // A fresh OkHttpClient.Builder is used, so only these five settings come from the Builder
        // and everything else is OkHttp's default. A timeout of 0 means no timeout.
        this.client = new OkHttpClient.Builder()
                .callTimeout(builder.callTimeout, TimeUnit.MILLISECONDS)
                .connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.writeTimeout, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(builder.retryOnConnectionFailure)
                .build();
    }

    public Builder newBuilder() {
        return new Builder(client);
    }

    @Override
    public Call newCall(Request request) {
        // Each request goes straight to the wrapped client.
        return client.newCall(request);
    }
}
