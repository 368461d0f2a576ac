package o1;

import androidx.navigation.NavDestination;

/** A NavDestination under its shrunk name, holding the real one; {@link #h} is its id. */
public final class h0_2 {
    public final NavDestination destination;
    public final int h;

    public h0_2(NavDestination destination) {
        this.destination = destination;
        this.h = destination.getId();
    }
}
