// Stand-in for Google Mobile Ads' LoadAdError. The stand-in SDK has no ads, so every load ends
// with noFill().
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The SDK's code for "the request succeeded but no ad was returned". */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
