/*
 * Handles taps on related images and the interstitial ad lifecycle for the image screen. A tap
 * builds the list to page through and saves it under a timestamped key. The image is then opened
 * through one of three routes: behind an interstitial (ImageDisplayAdCallback), through the
 * LevelPlay path (RewardedImageOpen), or directly with ImageDisplayFragment.openImage. The ad
 * callbacks update MainActivity's full-screen and back-block flags and post a FragmentReloadTask
 * to the main looper 250 ms later. Callbacks that arrive while the fragment fails its checks are
 * reported to CrashReporter instead.
 */
package app.imagedisplay;

import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;
import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import java.util.ArrayList;
import java.util.List;

import app.browse.OnImageClickListener;
import app.crash.CrashReporter;
import app.rewards.RewardedImageOpen;

public class ImageDisplayAdListener implements OnImageClickListener, LevelPlayInterstitialAdListener {
    public final ImageDisplayFragment fragment;

    public ImageDisplayAdListener(ImageDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int i, GalleryModel galleryModel, Boolean bool) {
        // The key is unique per millisecond; two taps in the same millisecond would share it.
        String key = "ImageDisplayFragment".concat(String.valueOf(System.currentTimeMillis()));
        ArrayList list = new ArrayList<>();
        ImageDisplayFragment imageDisplayFragment = this.fragment;
        List relatedImages = imageDisplayFragment.relatedImages;
        if (relatedImages != null) {
            list.addAll(relatedImages);
        }
        // Falls back to the adapter's items when no related images are loaded
        if (list.isEmpty()) {
            // A fresh list replaces the empty one, so no related image can mix with adapter items.
            List items = imageDisplayFragment.galleryAdapter.items;
            list = new ArrayList<>();
            if (items != null && !items.isEmpty()) {
                for (GalleryModel item : (List<GalleryModel>) items) {
                    // Items whose id is "0001" are dropped, so they never enter the saved list.
                    if (!item.getId().equals("0001")) {
                        list.add(item);
                    }
                }
            }
        }
        // If saving fails, nothing opens and no ad is shown.
        if (WallpaperUtils.saveImageList(imageDisplayFragment.mainActivity, list, key, i)) {
            imageDisplayFragment.mainActivity.adViewModel.setFactor(1.0F);
            // The interstitial route is tried before the LevelPlay route, and both also need
            // isAdEligible for the tapped id. Each callback carries the index, key and flag so the
            // open can resume after the ad.
            if (imageDisplayFragment.mainActivity.showRewardedIfReady(galleryModel) && imageDisplayFragment.galleryAdapter.isAdEligible(galleryModel.getId())) {
                ImageDisplayAdCallback pendingImageOpen = new ImageDisplayAdCallback(this, i, key, bool);
                imageDisplayFragment.mainActivity.showInterstitialAd(pendingImageOpen);
            } else if (imageDisplayFragment.mainActivity.showLevelPlayIfReady(galleryModel) && imageDisplayFragment.galleryAdapter.isAdEligible(galleryModel.getId())) {
                RewardedImageOpen rewardedImageOpen = new RewardedImageOpen(this, i, key, bool);
                imageDisplayFragment.mainActivity.showLevelPlayAd(rewardedImageOpen);
            } else {
                ImageDisplayFragment.openImage(imageDisplayFragment, i, key, bool);
            }
        }
    }

    @Override
    public final void onAdClicked(LevelPlayAdInfo levelPlayAdInfo) {
        LevelPlayInterstitialAdListener.super.onAdClicked(levelPlayAdInfo);
        ImageDisplayFragment imageDisplayFragment = this.fragment;
        // mainActivity can be null here; it is refilled from Q() before use.
        if (imageDisplayFragment.mainActivity == null) {
            imageDisplayFragment.mainActivity = (MainActivity) imageDisplayFragment.Q();
        }
        imageDisplayFragment.mainActivity.requestAdCheck(2);
    }

    @Override
    public final void onAdInfoChanged(LevelPlayAdInfo levelPlayAdInfo) {
        LevelPlayInterstitialAdListener.super.onAdInfoChanged(levelPlayAdInfo);
    }

    @Override
    public final void onAdClosed(LevelPlayAdInfo levelPlayAdInfo) {
        LevelPlayInterstitialAdListener.super.onAdClosed(levelPlayAdInfo);
        final ImageDisplayFragment imageDisplayFragment = this.fragment;
        if (!imageDisplayFragment.s() || imageDisplayFragment.A || imageDisplayFragment.l) {
            // The text tag and the three flag values identify which callback hit the failed state.
            CrashReporter.getInstance().report(new IllegalStateException("IMAGEDISPLAY(2271) : " + imageDisplayFragment.s() + " | " + imageDisplayFragment.A + " | " + imageDisplayFragment.l));
            return;
        }
        if (imageDisplayFragment.mainActivity == null) {
            imageDisplayFragment.mainActivity = (MainActivity) imageDisplayFragment.Q();
        }
        MainActivity mainActivity = imageDisplayFragment.mainActivity;
        // Clearing both flags lets back navigation and later full-screen checks proceed; the
        // reload runs 250 ms later in mode 1.
        mainActivity.isFullScreenShowing = false;
        mainActivity.isBackBlocked = false;
        final FragmentReloadTask fragmentReloadTask = new FragmentReloadTask(this, 1);
        new Handler(Looper.getMainLooper()).postDelayed(fragmentReloadTask, 250L);
    }

    @Override
    public final void onAdDisplayFailed(LevelPlayAdError levelPlayAdError, LevelPlayAdInfo levelPlayAdInfo) {
        LevelPlayInterstitialAdListener.super.onAdDisplayFailed(levelPlayAdError, levelPlayAdInfo);
        ImageDisplayFragment imageDisplayFragment = this.fragment;
        // Unlike onAdClosed, this path skips the fragment checks and the mainActivity refill,
        // leaves isBackBlocked unchanged and uses reload mode 0.
        imageDisplayFragment.mainActivity.postAdEventDelayed(2);
        imageDisplayFragment.mainActivity.isFullScreenShowing = false;
        final FragmentReloadTask fragmentReloadTask = new FragmentReloadTask(this, 0);
        new Handler(Looper.getMainLooper()).postDelayed(fragmentReloadTask, 250L);
    }

    @Override
    public final void onAdDisplayed(LevelPlayAdInfo levelPlayAdInfo) {
        ImageDisplayFragment imageDisplayFragment = this.fragment;
        if (!imageDisplayFragment.s() || imageDisplayFragment.A || imageDisplayFragment.l) {
            CrashReporter.getInstance().report(new IllegalStateException("IMAGEDISPLAY(2253) : " + imageDisplayFragment.s() + " | " + imageDisplayFragment.A + " | " + imageDisplayFragment.l));
            return;
        }
        if (imageDisplayFragment.mainActivity == null) {
            imageDisplayFragment.mainActivity = (MainActivity) imageDisplayFragment.Q();
        }
        // Back stays blocked while the ad is on screen; onAdClosed clears it.
        imageDisplayFragment.mainActivity.isBackBlocked = true;
    }

    @Override
    public final void onAdLoadFailed(LevelPlayAdError levelPlayAdError) {
        ImageDisplayFragment imageDisplayFragment = this.fragment;
        if (!imageDisplayFragment.s() || imageDisplayFragment.A || imageDisplayFragment.l) {
            return;
        }
        // The view model's ready flag is cleared only while the fragment passes its checks.
        imageDisplayFragment.mainActivity.adViewModel.ready = false;
    }

    @Override
    public final void onAdLoaded(LevelPlayAdInfo levelPlayAdInfo) {
    }
}
