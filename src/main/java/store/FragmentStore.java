package store;

import app.fragment.Fragment;

import java.util.HashMap;

/** A fragment manager's active fragments, by their id (who). */
public final class FragmentStore {
    public final HashMap<String, Fragment> active = new HashMap<>();

    public Fragment findActiveFragment(String who) {
        return active.get(who);
    }
}
