/*
 * Handles a dialog dismiss according to kind. It can forward the event to a DialogFragment, send
 * an ImageSetterFragment to the splash screen, advance a SplashScreenFragment, or post a delayed
 * action.
 */
package app.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.ralvaza.wallpaper.fragments.imagescreens.ImageSetterFragment;
import com.ralvaza.wallpaper.fragments.welcomescreens.SplashScreenFragment;

import app.imagedisplay.WallpaperSetterTask;
import tasks.DelayedAction;

public final class DismissListener implements DialogInterface.OnDismissListener {

    /**
     * Selects the branch in onDismiss and so fixes the class that target must have.
     */
    public final int kind;
    public final Object target;

    public DismissListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                DialogFragment dialogFragment = (DialogFragment) obj;
                Dialog dialog = dialogFragment.dialog;
                // As with cancel, the fragment's own dialog is passed on, and a null dialog means
                // the dismiss is dropped.
                if (dialog != null) {
                    dialogFragment.onDismiss(dialog);
                    return;
                }
                return;
            case 1:
                ImageSetterFragment imageSetterFragment = ((WallpaperSetterTask) obj).fragment;
                int defaultFlag = ImageSetterFragment.defaultFlag;
                imageSetterFragment.navigateToSplash();
                return;
            case 2:
                SplashScreenFragment splashScreenFragment = (SplashScreenFragment) obj;
                // The next screen is decided only when no navigation is in progress; the flag is
                // cleared either way, so the next dismiss can act again.
                if (!splashScreenFragment.isNavigating) {
                    SplashScreenFragment.decideNextScreen(splashScreenFragment);
                }
                splashScreenFragment.isNavigating = false;
                return;
            default:
                // Any other kind posts a DelayedAction, built with this listener and code 21, to
                // the main looper to run 250 ms later.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(this, 21), 250L);
                return;
        }
    }
}
