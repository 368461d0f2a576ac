package adunits;

/**
 * The app's ad unit ids by slot: 0 consent (messaging) id, 2 banner, 3 interstitial, 5 rewarded,
 * 7 native. The ad services are stand-ins that ignore the id, so each slot has a plain label.
 */
public class ProgressionUtils {
    protected ProgressionUtils() {
    }

    public static String adUnitId(int slot) {
        return "ad-unit-" + slot;
    }
}
