package navutil;

import android.app.Activity;
import android.view.View;

import o1.x_2;

/** The NavController of an activity's nav host or of a view; see {@link u6.b_2}. */
public final class NavLookup {
    private NavLookup() {
    }

    public static x_2 fromActivity(Activity activity) {
        return u6.b_2.x(activity);
    }

    public static x_2 fromView(View view) {
        return u6.b_2.w(view);
    }
}
