package mode;

/**
 * The auto changer's two schedule modes, stored under AppConstants.key1559: a change every
 * interval, or once a day at a set time. The interval mode is the default, and the files read it
 * under several names.
 */
public class DefaultMode {
    public static final String intervalMode = "interval";
    public static final String dailyTimeMode = "daily";

    public static final String defaultValue = intervalMode;
    public static final String defaultModeValue = intervalMode;
    public static final String predefinedMode = intervalMode;
    public static final String value = intervalMode;
    public static final String VALUE = intervalMode;
    public static final String MODE_DEFAULT = intervalMode;
}
