package com.google.android.gms.internal.ads;

import java.util.ArrayList;

import support.ApiClient;

/**
 * Retrofit.Builder under its shrunk names: a(url) the base address, d the converter factories, a
 * the HTTP client, b() builds the app's client.
 */
public final class uv1 {
    public okhttp3.Call.Factory a;
    public final ArrayList d = new ArrayList();
    private String baseUrl;

    public uv1 a(String url) {
        this.baseUrl = url;
        return this;
    }

    @SuppressWarnings("unchecked")
    public ApiClient b() {
        return ApiClient.build(baseUrl, a, d);
    }
}
