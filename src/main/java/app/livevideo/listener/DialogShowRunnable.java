/*
 * Shows a dialog for the live-video fragment when this runnable is posted to run later, and only
 * while the fragment still holds its view binding.
 */
package app.livevideo.listener;

import android.app.Dialog;

import com.ralvaza.wallpaper.fragments.livescreens.VideoDisplayUsingViewPager2Fragment;

public final class DialogShowRunnable implements Runnable {
    public final int mode;
    public final VideoDisplayUsingViewPager2Fragment fragment;
    public final Dialog dialog;

    public DialogShowRunnable(VideoDisplayUsingViewPager2Fragment fragment, Dialog dialog, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                if (fragment.binding != null && dialog != null) {
                    dialog.create();
                    dialog.show();
                }
            }
            // Any mode other than 0 also requires the fragment to be added and neither removing
            // nor detached, but does not test the dialog for null. Both branches call create()
            // before show().
            default -> {
                if (fragment.binding != null && fragment.isAdded() && !fragment.isRemoving() && !fragment.isDetached()) {
                    dialog.create();
                    dialog.show();
                }
            }
        }
    }
}
