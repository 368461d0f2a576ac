package keys;

/**
 * com.ralvaza.wallpaper.utils.PrefKeys under another name.
 */
public class PrefKeys extends com.ralvaza.wallpaper.utils.PrefKeys {
}
