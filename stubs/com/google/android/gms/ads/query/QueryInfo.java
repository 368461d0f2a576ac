// Stand-in for Google Mobile Ads' QueryInfo (the signals of a query-based request).
package com.google.android.gms.ads.query;

public class QueryInfo {
}
