/*
 * Runs once the engine's MediaPlayer finishes preparing: it marks the engine prepared, seeks to
 * the position saved in PlaybackState (through PlayerCompat on API 26 and up, directly below that)
 * and starts playback.
 */
package app.wallpaper2;

import android.media.MediaPlayer;
import android.os.Build;

import playback.PlaybackState;

import compat.PlayerCompat;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoWallpaperEngine engine;

    public PreparedListener(VideoWallpaperEngine component) {
        this.engine = component;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        VideoWallpaperEngine current = this.engine;
        current.prepared = true;
        if (Build.VERSION.SDK_INT >= 26) {
            PlayerCompat.seekTo(current.player, PlaybackState.savedPosition);
        } else {
            current.player.seekTo(PlaybackState.savedPosition);
        }
        current.player.start();
    }
}
