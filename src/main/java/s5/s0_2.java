package s5;

import com.google.android.exoplayer2.source.TrackGroupArray;

/** ExoPlayer's TrackGroupArray under its shrunk name (a parameter type of s4.b1_2's events). */
public final class s0_2 {
    public final TrackGroupArray value;

    public s0_2(TrackGroupArray value) {
        this.value = value;
    }
}
