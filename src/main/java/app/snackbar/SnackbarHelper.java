/*
 * Wraps a Material Snackbar so a caller builds it, adds an action and shows it in one chain; the
 * Snackbar itself is held by the superclass.
 */
package app.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** Material's Snackbar under the readable names: make, setAction, show (see d8.q_2). */
public class SnackbarHelper extends d8.q_2 {

    public SnackbarHelper(Snackbar snackbar) {
        super(snackbar);
    }

    public static SnackbarHelper make(View view, CharSequence text, int duration) {
        return new SnackbarHelper(Snackbar.make(view, text, duration));
    }

    /**
     * Builds exactly as make does; nothing appears until show is called.
     */
    public static SnackbarHelper showMessage(View view, CharSequence text, int duration) {
        return make(view, text, duration);
    }

    /**
     * Returns this, so make(...).setAction(...).show() chains.
     */
    public final SnackbarHelper setAction(CharSequence text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
        return this;
    }

    public final void show() {
        h();
    }
}
