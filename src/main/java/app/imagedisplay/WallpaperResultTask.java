/*
 * Reports the wallpaper-setting outcome on the fragment of a WallpaperSetterTask, in the same way
 * WallpaperResultRunnable does for a DispatchRunnable. Mode 0 announces success and hides the
 * loading view. Other modes hide the loading view and offer Try Again. WallpaperSetterTask posts
 * mode 1 when opening the image stream throws.
 */
package app.imagedisplay;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.ralvaza.wallpaper.fragments.imagescreens.ImageSetterFragment;

import app.actions.ActivityResultAction;
import app.snackbar.SnackbarHelper;

public final class WallpaperResultTask implements Runnable {
    /**
     * 0 means success. Any other value, such as the 1 posted on IOException, means failure.
     */
    public final int mode;
    public final WallpaperSetterTask task;

    public WallpaperResultTask(WallpaperSetterTask task, int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void run() {


        switch (mode){
            case 0:
                if (task.fragment.s()) {
                    ImageSetterFragment fragment = task.fragment;
                    // Nothing is shown unless s() and v() return true, l is false and binding is
                    // set.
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
                if (task.fragment.s()) {
                    ImageSetterFragment fragment = task.fragment;
                    if (fragment.v() && !fragment.l) {
                        if (fragment.binding != null) {
                            fragment.binding.loadingView.setVisibility(View.GONE);
                            SnackbarHelper snackbar = SnackbarHelper.make(
                                    fragment.binding.rootView,
                                    "Error Setting Wallpaper",
                                    Snackbar.LENGTH_LONG
                            );
                            // The retry uses ActivityResultAction code 11 and passes this task, so
                            // the action holds the same WallpaperSetterTask.
                            snackbar.setAction("Try Again!", new ActivityResultAction(this, 11));
                            snackbar.show();
                        }
                    }
                }


                break;
        }
    }
}
