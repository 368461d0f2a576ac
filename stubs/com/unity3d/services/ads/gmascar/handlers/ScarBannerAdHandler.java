// Stand-in for Unity Ads' SCAR banner event handler; see ScarAdHandlerBase.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarBannerAdHandler extends ScarAdHandlerBase {
}
