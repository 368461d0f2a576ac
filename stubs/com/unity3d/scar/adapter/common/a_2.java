// Stand-in for Unity Ads' SCAR error value (GMA ads error) under the shrunk name a_2: a() "no ad
// loaded to show", b() "no query info to load with", each for the given ad unit.
package com.unity3d.scar.adapter.common;

import wa.AdUnitConfig;

public class a_2 {
    public final int code;
    public final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static a_2 a(AdUnitConfig config) {
        return new a_2(1, "Cannot show ad that is not loaded for placement " + config.adUnitId);
    }

    public static a_2 b(AdUnitConfig config) {
        return new a_2(2, "Missing queryInfoMetadata for ad " + config.adUnitId);
    }
}
