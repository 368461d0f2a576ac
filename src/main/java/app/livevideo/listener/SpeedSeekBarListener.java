/*
 * Drives a playback-speed seek bar for the fragment's current video. While the user drags, the
 * label shows the speed the position maps to. On release, progress 3 resets the stored speed and
 * sets 1.0; any other position replaces the video's stored speed row in the database and applies
 * the new speed to the adapter and, if one exists, its player, keeping the player's pitch.
 */
package app.livevideo.listener;

import android.widget.SeekBar;
import android.widget.TextView;

import com.ralvaza.wallpaper.fragments.livescreens.VideoDisplayUsingViewPager2Fragment;
import com.ralvaza.wallpaper.models.live.GalleryVideosModel;
import com.ralvaza.wallpaper.models.live.LiveWallpaperSpeed;

import cydenia.GalleryDao;

import java.util.Locale;

import playback.PlaybackSpeedParams;

import database.AppDatabase;
import database.InsertionAdapter;

public final class SpeedSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final VideoDisplayUsingViewPager2Fragment fragment;

    public SpeedSeekBarListener(VideoDisplayUsingViewPager2Fragment fragment) {
        this.fragment = fragment;
    }


    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Progress 3 maps to 1.00x and each step adds 0.05, so 0 gives 0.85x and 23 gives
            // 2.00x.
            var speed = 1 + (progress - 3) / 20f;
            ((TextView) fragment.binding.o).setText(String.format(Locale.ENGLISH, "%.2f", speed)+ "x");
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
        // The flag stays true from touch start until onStopTrackingTouch clears it.
        fragment.isAdDisplayed = true;
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
        fragment.isAdDisplayed = false;
        // Progress 3 is the 1.0x point of the formula, so it clears the saved speed rather than
        // saving 1.0.
        if (((SeekBar) fragment.binding.e).getProgress() == 3) {
            fragment.downloadViewModel.resetSpeed(((GalleryVideosModel) fragment.videoList.get(fragment.currentIndex)).getId());
            fragment.videoPagerAdapter.scale = 1f;
            var player = fragment.videoPagerAdapter.player;
            if (player != null) {
                float scale = 1.0f;
                var params = player.getParams();
                player.setParams(new PlaybackSpeedParams(scale, params.pitch));
            }
            return;
        }

        // Same mapping as the label, read from the bound seek bar; for progress 13 this gives 1.5.
        float newSpeed = 1 + ((float) (((SeekBar) fragment.binding.e).getProgress() - 3) / 20f);
        LiveWallpaperSpeed speed = new LiveWallpaperSpeed(((GalleryVideosModel) fragment.videoList.get(fragment.currentIndex)).getId(), newSpeed);
        GalleryDao dao = (GalleryDao) fragment.downloadViewModel.repository.dao;
        AppDatabase database = (AppDatabase) dao.database;
        // The insert adds a row each time, so the video's earlier row goes first.
        fragment.downloadViewModel.resetSpeed(speed.getVideoName());
        database.assertNotMainThread();
        // endTransaction in the finally block closes the transaction even when the insert throws.
        database.beginTransaction();
        try {
            ((InsertionAdapter) dao.speedInsertAdapter).insert(speed);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // The adapter keeps the speed whether or not a player exists yet.
        fragment.videoPagerAdapter.scale = newSpeed;
        var player = fragment.videoPagerAdapter.player;
        if (player != null) {
            var params = player.getParams();
            player.setParams(new PlaybackSpeedParams(newSpeed, params.pitch));
        }
    }
}
