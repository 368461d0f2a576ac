/*
 * Reacts to LevelPlay interstitial events for the live-video pager fragment, reading and writing
 * that fragment's fields directly. Mode 0 treats the ad as the way to unlock the current video:
 * when the ad closes or fails to display, the video's id is stored as unlocked and its download
 * starts. Any other mode treats it as an ad shown on the way out: it unblocks the back action,
 * reports the result and posts an InterstitialAdDelayTask that goes to the main screen 250 ms
 * later. Calls into MainActivity pass the code 2 here, where RewardedAdCallback passes 1 for the
 * same calls.
 */
package app.livevideo.listener;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;
import com.ralvaza.wallpaper.fragments.livescreens.VideoDisplayUsingViewPager2Fragment;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.live.VideosUnlocked;

import x8.c_2;

public final class InterstitialAdListener implements LevelPlayInterstitialAdListener {
    /**
     * Chooses the branch in every callback: 0 for the unlock flow, any other value for the exit
     * flow.
     */
    public final int mode;
    public final VideoDisplayUsingViewPager2Fragment fragment;

    public InterstitialAdListener(VideoDisplayUsingViewPager2Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onAdLoaded(@NonNull LevelPlayAdInfo adInfo) {
    }

    @Override
    public final void onAdLoadFailed(@NonNull LevelPlayAdError error) {
        // Both modes clear the activity-level LevelPlay loading flag, but only while the fragment
        // is still attached. Mode 0 then refreshes the watch-ad button, after the flag has been
        // cleared.
        switch (mode) {
            case 0 -> {
                if (fragment.isAdded() && !fragment.isDetached() && !fragment.isRemoving()) {
                    fragment.mainActivity.adViewModel.setLevelPlayLoading(false);
                    fragment.updateWatchAdButton();
                }
            }
            default -> {
                if (fragment.isAdded() && !fragment.isDetached() && !fragment.isRemoving()) {
                    fragment.mainActivity.adViewModel.setLevelPlayLoading(false);
                }
            }
        }
    }

    @Override
    public final void onAdDisplayed(@NonNull LevelPlayAdInfo adInfo) {
        switch (mode) {
            case 0 -> {
                // requireActivity is reached only after isAdded() is true, so here the cast
                // restores a null mainActivity from the host instead of throwing.
                if (fragment.isAdded() && !fragment.isDetached() && !fragment.isRemoving()) {
                    if (fragment.mainActivity == null) {
                        fragment.mainActivity = (MainActivity) fragment.requireActivity();
                    }
                    fragment.mainActivity.handleRewardResult(2, true);
                } else {
                    // When the fragment is gone, no result is reported. Instead, an
                    // IllegalStateException carrying the isAdded, isDetached and isRemoving values
                    // is passed to c_2.a().b.
                    c_2.a().b(new IllegalStateException("VDISPLAY(945) : " + fragment.isAdded() + " | " + fragment.isDetached() + " | " + fragment.isRemoving()));
                }

            }
            default -> {
                if (fragment.isAdded() && !fragment.isDetached() && !fragment.isRemoving()) {
                    if (fragment.mainActivity == null) {
                        fragment.mainActivity =
                                (MainActivity) fragment.requireActivity();
                    }
                    fragment.mainActivity.handleInterstitialResult(2, true);
                } else {
                    c_2.a().b(new IllegalStateException("VDISPLAY(1253) : " + fragment.isAdded() + " | " + fragment.isDetached() + " | " + fragment.isRemoving()));
                }
            }
        }
    }

    @Override
    public final void onAdDisplayFailed(@NonNull LevelPlayAdError error, @NonNull LevelPlayAdInfo adInfo) {
        switch (mode) {
            case 0 -> {
                // This branch restores mainActivity with getActivity() rather than
                // requireActivity(). If that returns null, the status post is skipped, but the
                // download and unlock below still run.
                LevelPlayInterstitialAdListener.super.onAdDisplayFailed(error, adInfo);
                if (fragment.mainActivity == null) {
                    fragment.mainActivity = (MainActivity) fragment.getActivity();
                }
                if (fragment.mainActivity != null) {
                    fragment.mainActivity.postAdStatus(2);
                }
                // The failed ad still grants the video. The download and the unlocked record both
                // use the pager's current item. The record is written only for an index inside
                // videoList: for example, item 3 needs a list of at least 4 entries.
                fragment.downloadVideo(fragment.viewPager.getCurrentItem());
                if (fragment.videoList != null
                        && fragment.videoList.size() > fragment.viewPager.getCurrentItem()
                        && fragment.viewPager.getCurrentItem() >= 0) {
                    fragment.downloadViewModel.insertUnlocked(new VideosUnlocked(fragment.videoList.get(fragment.viewPager.getCurrentItem()).getId()));
                }
            }
            default -> {
                LevelPlayInterstitialAdListener.super.onAdDisplayFailed(error, adInfo);
                // There is no lifecycle guard in this branch, so requireActivity throws
                // IllegalStateException if the fragment is no longer attached.
                if (fragment.mainActivity == null) {
                    fragment.mainActivity =
                            (MainActivity) fragment.requireActivity();
                }
                fragment.mainActivity.postAdEventDelayed(2);
                // The back action is unblocked first. Navigation is then deferred by 250 ms on the
                // main looper instead of running inside the ad callback.
                fragment.mainActivity.isBackBlocked = false;
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new InterstitialAdDelayTask(this, 0), 250);
            }
        }
    }

    @Override
    public final void onAdClicked(LevelPlayAdInfo adInfo) {
        switch (mode) {
            case 0 -> {
                LevelPlayInterstitialAdListener.super.onAdClicked(adInfo);
                if (fragment.mainActivity == null) {
                    fragment.mainActivity = (MainActivity) fragment.requireActivity();
                }
                // Mode 0 records the click through adViewModel.trackAdEvent with codes 2 and 5.
                // Other modes call requestAdCheck(2) instead.
                fragment.mainActivity.adViewModel.trackAdEvent(2, 5, fragment.mainActivity);
            }
            default -> {
                LevelPlayInterstitialAdListener.super.onAdClicked(adInfo);
                if (fragment.mainActivity == null) {
                    fragment.mainActivity =
                            (MainActivity) fragment.requireActivity();
                }
                fragment.mainActivity.requestAdCheck(2);
            }
        }
    }

    @Override
    public final void onAdInfoChanged(LevelPlayAdInfo adInfo) {
        LevelPlayInterstitialAdListener.super.onAdInfoChanged(adInfo);
    }

    @Override
    public final void onAdClosed(@NonNull LevelPlayAdInfo adInfo) {
        switch (mode) {
            case 0 -> {
                LevelPlayInterstitialAdListener.super.onAdClosed(adInfo);
                if (fragment.isAdded() && !fragment.isDetached() && !fragment.isRemoving()) {
                    if (fragment.mainActivity == null) {
                        fragment.mainActivity = (MainActivity) fragment.getActivity();
                    }
                    if (fragment.mainActivity != null) {
                        // The reward result is reported with false. The unlocked record is then
                        // written before the download starts, using the same index bounds as
                        // onAdDisplayFailed.
                        fragment.mainActivity.handleRewardResult(2, false);
                    }
                    if (fragment.videoList != null
                            && fragment.videoList.size() > fragment.viewPager.getCurrentItem()
                            && fragment.viewPager.getCurrentItem() >= 0) {
                        fragment.downloadViewModel.insertUnlocked(new VideosUnlocked(fragment.videoList.get(fragment.viewPager.getCurrentItem()).getId()));
                    }
                    // Hides the shimmer placeholder on the current page. Any exception, such as a
                    // missing current holder, is swallowed so that the download below still runs.
                    if (fragment.videoPagerAdapter != null) {
                        try {
                            fragment.videoPagerAdapter.currentHolder.shimmerContainer.setVisibility(View.GONE);
                        } catch (Exception ignored) {
                            //ignored
                        }
                    }
                    fragment.downloadVideo(fragment.viewPager.getCurrentItem());
                } else {
                    c_2.a().b(new IllegalStateException("VDISPLAY(975) : " + fragment.isAdded() + " | " + fragment.isDetached() + " | " + fragment.isRemoving()));
                }
            }
            default -> {
                LevelPlayInterstitialAdListener.super.onAdClosed(adInfo);
                if (fragment.isAdded() && !fragment.isDetached() && !fragment.isRemoving()) {
                    if (fragment.mainActivity == null) {
                        fragment.mainActivity = (MainActivity) fragment.requireActivity();
                    }
                    // Unblocking back and reporting the interstitial result both happen before the
                    // delayed navigation, which InterstitialAdDelayTask carries out with mode 1.
                    fragment.mainActivity.isBackBlocked = false;
                    fragment.mainActivity.handleInterstitialResult(2, false);
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new InterstitialAdDelayTask(this, 1), 250);
                } else {
                    c_2.a().b(new IllegalStateException("VDISPLAY(1283) : " + fragment.isAdded() + " | " + fragment.isDetached() + " | " + fragment.isRemoving()));
                }
            }
        }
    }
}
