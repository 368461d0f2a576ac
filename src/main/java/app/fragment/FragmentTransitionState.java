package app.fragment;

/** One pending fragment operation: the fragment and the operation type (2 = entering). */
public final class FragmentTransitionState {
    public final Fragment fragment;
    public final int operationType;

    public FragmentTransitionState(Fragment fragment, int operationType) {
        this.fragment = fragment;
        this.operationType = operationType;
    }
}
