package state;

/** The ordinal table of a small set of states. */
public final class StateSet {
    private StateSet() {
    }

    /** The states 1..count in order. */
    public static int[] create(int count) {
        int[] states = new int[count];
        for (int i = 0; i < count; i++) {
            states[i] = i + 1;
        }
        return states;
    }
}
