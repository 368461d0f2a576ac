/*
 * Reports the outcome of setting a wallpaper on the ImageSetterFragment reached through
 * holder.first of a DispatchRunnable. Mode 0 shows a success snackbar and hides the loading view.
 * Any other mode hides the loading view and shows an error snackbar with a Try Again action. Both
 * paths act only when s() and v() return true, l is false and binding is set, so otherwise nothing
 * is shown.
 */
package app.imagedisplay;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.ralvaza.wallpaper.fragments.imagescreens.ImageSetterFragment;

import app.actions.ActivityResultAction;
import app.runnables.DispatchRunnable;
import app.snackbar.SnackbarHelper;

public final class WallpaperResultRunnable implements Runnable {
    public final int mode;
    /**
     * Its first field must hold an ImageSetterFragment, because both branches cast it without a
     * check.
     */
    public final DispatchRunnable holder;

    public WallpaperResultRunnable(DispatchRunnable holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {


        switch (mode){
            case 0:
                if (((ImageSetterFragment) holder.first).s()) {
                    ImageSetterFragment fragment = (ImageSetterFragment) holder.first;
                    if (fragment.v() && !fragment.l) {
                        if (fragment.binding != null) {
                            SnackbarHelper.make(
                                    fragment.binding.rootView,
                                    "Wallpaper Successfully Changed!",
                                    Snackbar.LENGTH_LONG
                            ).show();
                            fragment.binding.loadingView.setVisibility(View.GONE);
                        }

                    }
                }


                break;

            default:
                if (((ImageSetterFragment) holder.first).s()) {
                    ImageSetterFragment fragment = (ImageSetterFragment) holder.first;
                    if (fragment.v() && !fragment.l) {
                        if (fragment.binding != null) {
                            fragment.binding.loadingView.setVisibility(View.GONE);
                            SnackbarHelper snackbar = SnackbarHelper.make(
                                    fragment.binding.rootView,
                                    "Error Setting Wallpaper",
                                    Snackbar.LENGTH_LONG
                            );
                            // The retry uses ActivityResultAction code 10 with this runnable.
                            // WallpaperResultTask uses code 11 for the same snackbar.
                            snackbar.setAction("Try Again!", new ActivityResultAction(this, 10));
                            snackbar.show();
                        }
                    }
                }


                break;
        }
    }
}
