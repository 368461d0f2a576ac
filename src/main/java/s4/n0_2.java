package s4;

import com.google.android.exoplayer2.MediaMetadata;

/** ExoPlayer's MediaMetadata under its shrunk name (a parameter type of s4.b1_2's events). */
public final class n0_2 {
    public final MediaMetadata value;

    public n0_2(MediaMetadata value) {
        this.value = value;
    }
}
