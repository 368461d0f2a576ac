package support;

/** A fragment handed to TaskDispatcher 11 (the changer settings' predefined-time dialog). */
public final class FragmentHolder {
    public final Object fragment;

    public FragmentHolder(Object fragment) {
        this.fragment = fragment;
    }
}
