/*
 * Back stack listener that holds its FragmentManager and declares no methods beyond its
 * constructor.
 */
package app.fragment;

import listener.BackStackListener;

public final class FragmentManagerCallback implements BackStackListener {
    public final FragmentManager fragmentManager;

    public FragmentManagerCallback(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
