package f0;

/**
 * The lock object of ContextCompat (f0.d_2) under its shrunk name: the drawer reads it before
 * loading a drawable, which only makes sure the class is loaded.
 */
public final class i_2 {
    public static final Object a = new Object();
}
