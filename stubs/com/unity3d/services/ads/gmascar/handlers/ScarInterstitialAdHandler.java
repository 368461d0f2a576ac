// Stand-in for Unity Ads' SCAR interstitial event handler; see ScarAdHandlerBase.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarInterstitialAdHandler extends ScarAdHandlerBase {
}
