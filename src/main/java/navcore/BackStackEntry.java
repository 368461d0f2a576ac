package navcore;

import android.os.Bundle;

import androidx.lifecycle.s0_2;
import androidx.navigation.NavBackStackEntry;

import o1.h0_2;

/**
 * A NavBackStackEntry under the names the files use for it (the navgraph and navigation
 * BackStackEntry extend this), holding the real entry: b / getSavedStateHandle / getStateHandle /
 * savedState give its SavedStateHandle; destination and arguments() are the entry's.
 */
public class BackStackEntry {
    public final NavBackStackEntry entry;
    public final h0_2 destination;

    public BackStackEntry(NavBackStackEntry entry) {
        this.entry = entry;
        this.destination = new h0_2(entry.getDestination());
    }

    public final s0_2 b() {
        return new s0_2(entry.getSavedStateHandle());
    }

    public final s0_2 getSavedStateHandle() {
        return b();
    }

    public final s0_2 getStateHandle() {
        return b();
    }

    public final s0_2 savedState() {
        return b();
    }

    public final Bundle arguments() {
        return entry.getArguments();
    }
}
