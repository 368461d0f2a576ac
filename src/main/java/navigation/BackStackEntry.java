package navigation;

import androidx.navigation.NavBackStackEntry;

/** One of the names of the back-stack entry wrapper; see {@link navcore.BackStackEntry}. */
public class BackStackEntry extends navgraph.BackStackEntry {
    public BackStackEntry(NavBackStackEntry entry) {
        super(entry);
    }
}
