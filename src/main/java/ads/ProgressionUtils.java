package ads;

/**
 * adunits.ProgressionUtils under another of the app's names.
 */
public final class ProgressionUtils extends adunits.ProgressionUtils {
    private ProgressionUtils() {
    }

    public static String getAdUnitId(int slot) {
        return adUnitId(slot);
    }
}
