package app.ui;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** Material's Snackbar under the readable names, as in app.snackbar.SnackbarHelper. */
public class SnackbarHelper extends app.snackbar.SnackbarHelper {

    public SnackbarHelper(Snackbar snackbar) {
        super(snackbar);
    }

    public static SnackbarHelper make(View view, CharSequence text, int duration) {
        return new SnackbarHelper(Snackbar.make(view, text, duration));
    }
}
