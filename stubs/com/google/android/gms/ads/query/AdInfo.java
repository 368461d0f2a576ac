// Stand-in for Google Mobile Ads' query AdInfo: a QueryInfo paired with the ad string it produced.
package com.google.android.gms.ads.query;

public class AdInfo {
    public final QueryInfo queryInfo;
    public final String adString;

    public AdInfo(QueryInfo queryInfo, String adString) {
        this.queryInfo = queryInfo;
        this.adString = adString;
    }
}
