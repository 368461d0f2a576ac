/*
 * Reacts to a dialog closing over an ImageDisplayFragment, with mode choosing the response. Modes
 * 0 and 2 bring the banner ad back for images that are not premium; mode 3 does the same and then
 * posts DeferredTaskRunnable with code 22 after 200 ms, and mode 1 only posts DeferredTaskRunnable
 * with code 17 to the main looper. Any other mode restores the banner only when the progress bar
 * reads 0 and then reschedules hiding.
 */
package app.imagedisplay;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;

import app.deferred.DeferredTaskRunnable;

public final class ImageDisplayDismissListener implements DialogInterface.OnDismissListener {

    public final int mode;
    public final ImageDisplayFragment fragment;

    public ImageDisplayDismissListener(ImageDisplayFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0: {
                ImageDisplayFragment f = fragment;
                // Premium images leave the banner alone; otherwise the container and the ad view
                // are each null-checked, so either may be missing, before being shown and resumed.
                if (!f.isPremiumImage) {
                    if (f.adContainer != null) {
                        ((FrameLayout) f.adContainer.container).setVisibility(View.VISIBLE);
                    }
                    if (f.adView != null) {
                        f.adView.resume();
                    }
                }
                break;
            }
            case 1: {
                Handler handler = new Handler(Looper.getMainLooper());
                // Mode 1 touches no views itself; the posted task receives this listener and runs
                // on a later main-looper pass.
                handler.post(new DeferredTaskRunnable(this, 17));
                break;
            }
            case 2: {
                ImageDisplayFragment f = fragment;
                if (!f.isPremiumImage) {
                    if (f.adContainer != null) {
                        ((FrameLayout) f.adContainer.container).setVisibility(View.VISIBLE);
                    }
                    if (f.adView != null) {
                        f.adView.resume();
                    }
                }
                break;
            }
            case 3: {
                if (!fragment.isPremiumImage) {
                    if (fragment.adContainer != null) {
                        ((FrameLayout) fragment.adContainer.container).setVisibility(View.VISIBLE);
                    }
                    if (fragment.adView != null) {
                        fragment.adView.resume();
                    }
                }
                Handler handler = new Handler(Looper.getMainLooper());
                // The deferred task runs 200 ms after the banner is restored, on the main looper.
                handler.postDelayed(new DeferredTaskRunnable(this, 22), 200);
                break;
            }
            default: {
                ImageDisplayFragment f = fragment;
                if (!f.isPremiumImage) {
                    // The banner comes back only when the progress bar reads 0. The hide timer then
                    // restarts for the sheet's state.
                    if (f.similarProgressBar.getProgress() == 0) {
                        if (f.adContainer != null) {
                            ((FrameLayout) f.adContainer.container).setVisibility(View.VISIBLE);
                        }
                        if (f.adView != null) {
                            f.adView.resume();
                        }
                    }
                }
                // Runs whether or not the banner came back; the second argument is true only when
                // viewModel.sheetState is 3.
                fragment.scheduleHide(false, fragment.viewModel.sheetState == 3);
                break;
            }
        }
    }
}
