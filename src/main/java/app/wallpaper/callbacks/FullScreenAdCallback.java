/*
 * Receives full-screen ad events for a tapped live video and keeps the activity's ad state in step
 * with them. The type set at construction fixes the owner: 0 means a FavoritesActionListener, and
 * any other value means an ActionCallback whose fragment is a GridVideosFragment. Each event
 * reports to the activity under slot 1. Showing records a true result; dismissal records false and
 * then posts deferred work. A failed show schedules a delayed ad event and opens the video at the
 * stored position directly.
 */
package app.wallpaper.callbacks;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.ralvaza.wallpaper.fragments.FavoritesFragment;
import com.ralvaza.wallpaper.fragments.mainscreens.GridVideosFragment;
import com.ralvaza.wallpaper.main.MainActivity;

import app.deferred.DeferredTaskRunnable;
import app.deferred.GalleryItemListener;
import grid.ActionCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    /**
     * Every handler casts owner according to this value, so it must match owner's class or each
     * event throws ClassCastException.
     */
    public final int type;
    public final GalleryItemListener owner;
    /**
     * Adapter position of the tapped video, read only when the ad fails to show.
     */
    public final int position;

    public FullScreenAdCallback(GalleryItemListener galleryItemListener, int i, int i2) {
        this.type = i2;
        this.owner = galleryItemListener;
        this.position = i;
    }

    @Override
    public final void onAdClicked() {
        switch (this.type) {
            case 0:
                super.onAdClicked();
                FavoritesActionListener favoritesActionListener = (FavoritesActionListener) this.owner;
                FavoritesFragment favoritesFragment = favoritesActionListener.fragment;
                // When mainActivity is null it is reloaded from requireActivity, which throws
                // IllegalStateException if the fragment is not attached to an activity.
                if (favoritesFragment.mainActivity == null) {
                    favoritesFragment.mainActivity = (MainActivity) favoritesFragment.requireActivity();
                }
                favoritesActionListener.fragment.mainActivity.requestAdCheck(1);
                return;
            default:
                super.onAdClicked();
                ActionCallback actionCallback = (ActionCallback) this.owner;
                GridVideosFragment gridVideosFragment = (GridVideosFragment) actionCallback.fragment;
                if (gridVideosFragment.mainActivity == null) {
                    gridVideosFragment.mainActivity = (MainActivity) gridVideosFragment.requireActivity();
                }
                ((GridVideosFragment) actionCallback.fragment).mainActivity.requestAdCheck(1);
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Handler handler;
        DeferredTaskRunnable deferredTaskRunnable;
        switch (this.type) {
            case 0:
                super.onAdDismissedFullScreenContent();
                FavoritesActionListener favoritesActionListener = (FavoritesActionListener) this.owner;
                FavoritesFragment favoritesFragment = favoritesActionListener.fragment;
                if (favoritesFragment.mainActivity == null) {
                    favoritesFragment.mainActivity = (MainActivity) favoritesFragment.requireActivity();
                }
                // Dismissal records a false result for slot 1 straight away and leaves the
                // follow-up to a DeferredTaskRunnable: selector 5 for favorites, 28 for the grid.
                favoritesActionListener.fragment.mainActivity.handleInterstitialResult(1, Boolean.FALSE);
                handler = new Handler(Looper.getMainLooper());
                deferredTaskRunnable = new DeferredTaskRunnable(this, 5);
                break;
            default:
                super.onAdDismissedFullScreenContent();
                ActionCallback actionCallback = (ActionCallback) this.owner;
                GridVideosFragment gridVideosFragment = (GridVideosFragment) actionCallback.fragment;
                if (gridVideosFragment.mainActivity == null) {
                    gridVideosFragment.mainActivity = (MainActivity) gridVideosFragment.requireActivity();
                }
                ((GridVideosFragment) actionCallback.fragment).mainActivity.handleInterstitialResult(1, Boolean.FALSE);
                handler = new Handler(Looper.getMainLooper());
                deferredTaskRunnable = new DeferredTaskRunnable(this, 28);
                break;
        }
        // Both branches share this single post, so the follow-up always runs on a later main-loop
        // turn, after this callback has returned.
        handler.post(deferredTaskRunnable);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int i = this.type;
        Object obj = this.owner;
        switch (i) {
            case 0:
                super.onAdFailedToShowFullScreenContent(adError);
                FavoritesActionListener favoritesActionListener = (FavoritesActionListener) obj;
                // The delayed ad event is scheduled first. Then the video at the stored position
                // opens without an ad, so the tap still leads to the content.
                favoritesActionListener.fragment.mainActivity.postAdEventDelayed(1);
                FavoritesFragment.openVideoDisplay(favoritesActionListener.fragment, this.position);
                return;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                ActionCallback actionCallback = (ActionCallback) obj;
                ((GridVideosFragment) actionCallback.fragment).mainActivity.postAdEventDelayed(1);
                GridVideosFragment.navigateToVideoDisplay((GridVideosFragment) actionCallback.fragment, this.position);
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        // Neither type does anything beyond the superclass call on an impression.
        switch (this.type) {
            case 0:
                super.onAdImpression();
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.type) {
            case 0:
                // Showing records a true result for slot 1; dismissal later sets it back to false.
                super.onAdShowedFullScreenContent();
                ((FavoritesActionListener) this.owner).fragment.mainActivity.handleInterstitialResult(1, Boolean.TRUE);
                return;
            default:
                super.onAdShowedFullScreenContent();
                ((GridVideosFragment) ((ActionCallback) this.owner).fragment).mainActivity.handleInterstitialResult(1, Boolean.TRUE);
                return;
        }
    }
}
