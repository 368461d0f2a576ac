/*
 * Static-only holder whose findController passes the view to u6.b_2.w and returns its result.
 */
package nav;

import android.view.View;

import o1.x_2;

/** Navigation.findNavController(View); see {@link u6.b_2}. */
public final class NavLookup {
    private NavLookup() {
    }

    public static x_2 findController(View view) {
        return u6.b_2.w(view);
    }
}
