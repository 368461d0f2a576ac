package app.fragment;

/** Told when a fragment is attached to a fragment manager. */
public interface FragmentOnAttachListener {
    void onAttachFragment(FragmentManager fragmentManager, Fragment fragment);
}
