/*
 * A static forwarder that passes the view to u6.b_2.w and returns its x_2 unchanged.
 */
package routing;

import android.view.View;

import o1.x_2;

/** Navigation.findNavController(View); see {@link u6.b_2}. */
public final class NavigationFinder {
    private NavigationFinder() {
    }

    public static x_2 findNavController(View view) {
        return u6.b_2.w(view);
    }
}
