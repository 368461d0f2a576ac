// Stand-in for the AdMob mediation adapter class; callers only use it as the key of network
// extras in an AdRequest.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
