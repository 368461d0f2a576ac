// Stand-in for LevelPlay's LevelPlayAdInfo: which ad unit an ad event is about.
package com.unity3d.mediation;

public class LevelPlayAdInfo {
    private final String adUnitId;

    public LevelPlayAdInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
