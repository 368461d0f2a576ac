package d8;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Material's Snackbar under its shrunk names (its constructor is private, so this holds one):
 * f(view, text, duration) is make and h() is show. The SnackbarHelper names build on it.
 */
public class q_2 {
    public final Snackbar snackbar;

    public q_2(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static q_2 f(View view, CharSequence text, int duration) {
        return new q_2(Snackbar.make(view, text, duration));
    }

    public final void h() {
        snackbar.show();
    }
}
