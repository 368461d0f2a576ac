package app.wallpaper.shared;

import c8.e_2;

// Holds one shared e_2 instance.
public abstract class SharedHolder {
    /**
     * One instance, created when the class loads, is shared by every user of the class.
     */
    public static final e_2 helper = new e_2();
}
