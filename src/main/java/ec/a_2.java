package ec;

/**
 * mode.DefaultMode under its shrunk name; a is the interval mode.
 */
public class a_2 extends mode.DefaultMode {
    public static final String a = intervalMode;
}
