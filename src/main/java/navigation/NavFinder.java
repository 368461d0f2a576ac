/*
 * Static lookup that hands a view to u6.b_2.w and returns the x_2 controller wrapper it gives.
 */
package navigation;

import android.view.View;

import o1.x_2;

/** Navigation.findNavController(View); see {@link u6.b_2}. */
public final class NavFinder {
    private NavFinder() {
    }

    public static x_2 find(View view) {
        return u6.b_2.w(view);
    }
}
