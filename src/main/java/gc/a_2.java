package gc;

/**
 * com.ralvaza.wallpaper.utils.PrefKeys under its shrunk name; c is autoChangerKey.
 */
public class a_2 extends com.ralvaza.wallpaper.utils.PrefKeys {
    public static final String c = autoChangerKey;
}
