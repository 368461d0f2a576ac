// Stand-in for Google Mobile Ads' InitializationStatus: what initialize() reports when it is done.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
