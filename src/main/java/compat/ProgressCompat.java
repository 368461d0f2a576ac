/*
 * Moves a ProgressBar to a new value with an animated change instead of an instant jump.
 */
package compat;

import android.widget.ProgressBar;

/** ProgressBar.setProgress(int, boolean) (API 24), animated. */
public final class ProgressCompat {
    private ProgressCompat() {
    }

    public static void setProgress(ProgressBar bar, int progress) {
        bar.setProgress(progress, true);
    }
}
