/*
 * Handles taps on the live-video screen's controls, with the action code selecting the control:
 * favourite toggle, deferred report task, set wallpaper, speed panel toggle, or resetting the
 * playback speed. Every branch reads shared state from the fragment, such as currentIndex,
 * videoList, binding and videoPagerAdapter, and writes changes back through the fragment's view
 * models or views.
 */
package app.livevideo.listener;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;

import app.deferred.DeferredTaskRunnable;
import app.ui.widget.AnimatorEndListener;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.fragments.livescreens.VideoDisplayUsingViewPager2Fragment;

import s4.y0_2;

public final class VideoControlsClickListener implements View.OnClickListener {
    public final int action;
    public final VideoDisplayUsingViewPager2Fragment fragment;

    public VideoControlsClickListener(VideoDisplayUsingViewPager2Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> {
                if (fragment.videoList != null) {
                    // The item at currentIndex is checked against the favourites. trackFavorite
                    // receives the state before the toggle as its last argument: true when
                    // removing, false when adding. The icon changes before the view model is
                    // updated.
                    if (fragment.gridViewModel.isFavorite(fragment.videoList.get(fragment.currentIndex))) {
                        fragment.mainActivity.sessionViewModel.trackFavorite(1, fragment.videoList.get(fragment.currentIndex).getId(), true);
                        fragment.binding.b
                                .setImageResource(R.drawable.ic_menu_favorite_empty_live);
                        fragment.gridViewModel.removeFavorite(fragment.mainActivity,
                                fragment.videoList.get(fragment.currentIndex));
                    } else {
                        fragment.mainActivity.sessionViewModel.trackFavorite(1, fragment.videoList.get(fragment.currentIndex).getId(), false);
                        fragment.binding.b
                                .setImageResource(R.drawable.ic_baseline_favorite_solid_color_primary_24);
                        fragment.gridViewModel.addFavorite(fragment.mainActivity,
                                fragment.videoList.get(fragment.currentIndex));
                        // Only adding a favourite plays the pulse animation.
                        fragment.binding.b.startAnimation(AnimationUtils.loadAnimation(fragment.mainActivity, R.anim.pulse)
                        );
                    }
                    // Runs after either branch of the toggle, and only when videoList is present.
                    fragment.mainActivity.updateMenuItemVisibility();
                }
            }
            case 1 -> {
                Handler reportHandler = new Handler(Looper.getMainLooper());
                // Posting to the main looper runs DeferredTaskRunnable task 25 after this click
                // handler returns, rather than inside it.
                reportHandler.post(new DeferredTaskRunnable(this, 25));
            }
            case 2 -> VideoDisplayUsingViewPager2Fragment.setWallpaper(fragment);
            case 3 -> {
                if (fragment.speedContainer.getVisibility() == View.GONE) {
                    // Alpha is set to 0 before the view becomes visible, so the panel fades in
                    // over 200 ms instead of appearing at full opacity. AnimatorEndListener 12
                    // receives the end of the animation.
                    fragment.speedContainer.setAlpha(0f);
                    fragment.speedContainer.setVisibility(View.VISIBLE);
                    fragment.speedContainer.animate()
                            .alpha(1f)
                            .setDuration(200)
                            .setListener(new AnimatorEndListener(this, 12));
                } else {
                    fragment.hideSpeedContainer();
                }
            }
            default -> {
                // Resets the speed to 1 in several places: the adapter scale, the player's y0_2
                // value (rebuilt from 1f while keeping the current b field), the stored speed for
                // the current video id, and the 1.00x label.
                fragment.videoPagerAdapter.scale = 1f;
                if (fragment.videoPagerAdapter.player != null) {
                    y0_2 tuple = fragment.videoPagerAdapter.player.p();
                    fragment.videoPagerAdapter.player.v(new y0_2(1f, tuple.b));
                }
                fragment.binding.e.setProgress(3);
                fragment.downloadViewModel.resetPlaybackSpeed(fragment.videoList.get(fragment.currentIndex).getId());
                TypedValue typedValue = new TypedValue();
                fragment.mainActivity.getTheme().resolveAttribute(com.karumi.dexter.R.attr.colorPrimary, typedValue, true);
                // The drawable is tinted with the resolved colorPrimary using SRC_IN, which keeps
                // its shape and replaces its colour.
                fragment.binding.i.getDrawable().setColorFilter(new PorterDuffColorFilter(typedValue.data, PorterDuff.Mode.SRC_IN));
                fragment.binding.o.setText("1.00x");
            }
        }
    }
}
