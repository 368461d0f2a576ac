// Stand-in for LevelPlay's LevelPlayAdError: the ad unit, code and message of a failed load or
// show.
package com.unity3d.mediation;

public class LevelPlayAdError {
    /** LevelPlay's code for a load that found no ad. */
    public static final int ERROR_CODE_NO_FILL = 509;
    /** LevelPlay's code for a show without a loaded ad. */
    public static final int ERROR_CODE_SHOW_NOT_READY = 625;

    private final String adUnitId;
    private final int errorCode;
    private final String errorMessage;

    public LevelPlayAdError(String adUnitId, int errorCode, String errorMessage) {
        this.adUnitId = adUnitId;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
