package s4;

import com.google.android.exoplayer2.MediaItem;

/** ExoPlayer's MediaItem under its shrunk name (a parameter type of s4.b1_2's events). */
public final class l0_2 {
    public final MediaItem value;

    public l0_2(MediaItem value) {
        this.value = value;
    }
}
