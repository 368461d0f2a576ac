package u6;

import android.app.Activity;
import android.view.View;

import androidx.navigation.Navigation;

import com.ralvaza.wallpaper.R;

import o1.x_2;

/**
 * Navigation's finders (the other finder names forward here): {@link #w} the controller of a view,
 * {@link #x} the controller of the activity's nav host.
 */
public final class b_2 {
    private b_2() {
    }

    public static x_2 w(View view) {
        return new x_2(Navigation.findNavController(view));
    }

    public static x_2 x(Activity activity) {
        return new x_2(Navigation.findNavController(activity, R.id.nav_fragment));
    }
}
