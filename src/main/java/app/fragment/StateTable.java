/*
 * Builds a static int table sized by StateSet.create(3), sets its first entry to 1 and ignores a
 * NoSuchFieldError.
 */
package app.fragment;

import state.StateSet;

public abstract class StateTable {
    public static final int[] states;

    static {
        int[] iArr = new int[StateSet.create(3).length];
        states = iArr;
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
    }
}
