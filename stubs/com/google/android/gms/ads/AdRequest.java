// Stand-in for Google Mobile Ads' AdRequest and its Builder: holds what the callers set; the
// stand-in SDK never sends it anywhere.
package com.google.android.gms.ads;

import android.os.Bundle;

import com.google.android.gms.ads.query.AdInfo;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    public final String requestAgent;
    public final int httpTimeoutMillis;
    public final String adString;
    public final AdInfo adInfo;
    public final Map<Class<?>, Bundle> networkExtras;

    protected AdRequest(Builder builder) {
        this.requestAgent = builder.requestAgent;
        this.httpTimeoutMillis = builder.httpTimeoutMillis;
        this.adString = builder.adString;
        this.adInfo = builder.adInfo;
        this.networkExtras = new HashMap<>(builder.networkExtras);
    }

    /**
     * Unlike the SDK's builder, this one offers no keyword or content URL setter.
     */
    public static class Builder {
        String requestAgent;
        int httpTimeoutMillis = 60000;
        String adString;
        AdInfo adInfo;
        final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder setRequestAgent(String requestAgent) {
            this.requestAgent = requestAgent;
            return this;
        }

        public Builder setHttpTimeoutMillis(int millis) {
            this.httpTimeoutMillis = millis;
            return this;
        }

        public Builder setAdString(String adString) {
            this.adString = adString;
            return this;
        }

        public Builder setAdInfo(AdInfo adInfo) {
            this.adInfo = adInfo;
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
