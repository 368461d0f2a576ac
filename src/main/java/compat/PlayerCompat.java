package compat;

import android.media.MediaPlayer;

/** MediaPlayer.seekTo(long, mode) (API 26), to the closest frame. */
public final class PlayerCompat {
    private PlayerCompat() {
    }

    public static void seekTo(MediaPlayer player, long position) {
        player.seekTo(position, MediaPlayer.SEEK_CLOSEST);
    }
}
