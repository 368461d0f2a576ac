/*
 * Handles Google Mobile Ads full-screen events for an ad shown from the live-video pager fragment,
 * with the same mode split as InterstitialAdListener but using code 1. In mode 0, a dismissed ad
 * unlocks and downloads the current video only when adViewModel.unlocked is set; otherwise it
 * shows a message. A failed show in mode 0 unlocks and downloads anyway. Other modes unblock back
 * navigation, report the interstitial result and post a RewardedAdDelayTask that returns to the
 * main screen after 250 ms.
 */
package app.livevideo.listener;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.ralvaza.wallpaper.fragments.livescreens.VideoDisplayUsingViewPager2Fragment;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.live.VideosUnlocked;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import d8.q_2;

public final class RewardedAdCallback extends FullScreenContentCallback {
    public final int mode;
    public final VideoDisplayUsingViewPager2Fragment fragment;

    public RewardedAdCallback(VideoDisplayUsingViewPager2Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onAdClicked() {
        switch (mode) {
            case 0 -> {
                super.onAdClicked();
                if (fragment.mainActivity == null) {
                    fragment.mainActivity = (MainActivity) fragment.requireActivity();
                }
                // Mode 0 records the click via trackAdEvent with codes 1 and 5. Other modes call
                // requestAdCheck(1) instead.
                fragment.mainActivity.adViewModel.trackAdEvent(1, 5, fragment.mainActivity);
            }
            default -> {
                super.onAdClicked();
                if (fragment.mainActivity == null) {
                    fragment.mainActivity =
                            (MainActivity) fragment.requireActivity();
                }
                fragment.mainActivity.requestAdCheck(1);
            }
        }
    }



    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        switch (mode) {
            // Unlike the other callbacks, this one reads fragment.mainActivity without restoring
            // it first, so it expects the field to be set already.
            case 0 -> fragment.mainActivity.handleRewardResult(1, true);
            default -> fragment.mainActivity.handleInterstitialResult(1, true);
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        switch (mode) {
            case 0 -> {
                if (fragment.mainActivity == null) {
                    fragment.mainActivity = (MainActivity) fragment.requireActivity();
                }
                // The unlocked flag on adViewModel decides the outcome. When true, the current
                // video id is stored as unlocked (for an in-range pager index), the shimmer is
                // hidden and the download starts. When false, only the message is shown.
                if (fragment.mainActivity.adViewModel.unlocked) {
                    if (fragment.videoList != null
                            && fragment.videoList.size() > fragment.viewPager.getCurrentItem()
                            && fragment.viewPager.getCurrentItem() >= 0) {
                        fragment.downloadViewModel.insertUnlocked(new VideosUnlocked(fragment.videoList.get(fragment.viewPager.getCurrentItem()).getId()));
                    }
                    if (fragment.videoPagerAdapter != null) {
                        try {
                            fragment.videoPagerAdapter.currentHolder.shimmerContainer.setVisibility(View.GONE);
                        } catch (Exception ignored) {
                            //ignored
                        }
                    }
                    fragment.downloadVideo(fragment.viewPager.getCurrentItem());
                } else {
                    // The message text comes from WallpaperUtils.decodeCodes. It is passed to
                    // q_2.f together with binding.f cast to CoordinatorLayout, and h() is then
                    // called on the result.
                    q_2.f((CoordinatorLayout) fragment.binding.f, WallpaperUtils.decodeCodes(new int[]{560, 776, 840, 864, 808, 800, 256,
                            928, 888, 256, 936, 880, 864, 888, 792, 856, 264}), -1).h();
                }
                // The reward result is reported with false in both outcomes, after the unlock or
                // message step.
                fragment.mainActivity.handleRewardResult(1, false);
            }
            default -> {
                if (fragment.mainActivity == null) {
                    fragment.mainActivity =
                            (MainActivity) fragment.requireActivity();
                }
                fragment.mainActivity.isBackBlocked = false;
                fragment.mainActivity.handleInterstitialResult(1, false);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new RewardedAdDelayTask(this, 1), 250);
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        switch (mode) {
            case 0 -> {
                // The show failed, yet mode 0 still grants the video: status 1 is posted, the
                // download starts, and the unlocked record is written when the pager index lies
                // inside videoList.
                fragment.mainActivity.postAdStatus(1);
                fragment.downloadVideo(fragment.viewPager.getCurrentItem());
                if (fragment.videoList != null
                        && fragment.videoList.size() > fragment.viewPager.getCurrentItem()
                        && fragment.viewPager.getCurrentItem() >= 0) {
                    fragment.downloadViewModel.insertUnlocked(new VideosUnlocked(fragment.videoList.get(fragment.viewPager.getCurrentItem()).getId()));
                }
            }
            default -> {
                // Other modes post the delayed ad event, unblock back and schedule
                // RewardedAdDelayTask with mode 0. As a result, a failed show and a dismissal both
                // leave for the main screen 250 ms later.
                fragment.mainActivity.postAdEventDelayed(1);
                fragment.mainActivity.isBackBlocked = false;
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new RewardedAdDelayTask(this, 0), 250);
            }
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }
}
