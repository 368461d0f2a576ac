// Stand-in for IronSource's AdInfo (the info passed with a native ad event).
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
