/*
 * Cleans up fragment state when one of its dialogs is dismissed. Mode 0 cancels pending ad work,
 * mode 1 does nothing, and any other mode finishes up after the download dialog.
 */
package app.livevideo.listener;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import app.deferred.DeferredTaskRunnable;

import com.ralvaza.wallpaper.fragments.livescreens.VideoDisplayUsingViewPager2Fragment;

public final class VideoDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final VideoDisplayUsingViewPager2Fragment fragment;

    public VideoDismissListener(VideoDisplayUsingViewPager2Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0 -> {
                fragment.adHandler.removeCallbacks(fragment.adTimeoutRunnable);
                // Passing null removes every pending callback and message on adHandler, not only
                // the timeout runnable.
                fragment.adHandler.removeCallbacksAndMessages(null);
            }
            case 1 -> {
            }
            default -> {
                // Other modes preload adjacent pages, clear the downloading flag and post task 26.
                // They then drop the fragment's references to the dialog and its progress views.
                fragment.videoPagerAdapter.preloadAdjacent();
                fragment.downloadViewModel.setDownloading(false);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new DeferredTaskRunnable(this, 26));
                fragment.downloadDialog = null;
                fragment.percentageText = null;
                fragment.downloadProgressBar = null;
            }
        }
    }
}
