package navhelper;

import android.app.Activity;

import o1.x_2;

/** The NavController of an activity's nav host; see {@link u6.b_2}. */
public final class NavigationFinder {
    private NavigationFinder() {
    }

    public static x_2 findController(Activity activity) {
        return u6.b_2.x(activity);
    }
}
