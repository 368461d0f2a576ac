package j6;

import com.google.android.exoplayer2.video.VideoSize;

/** ExoPlayer's VideoSize under its shrunk name (a parameter type of s4.b1_2's events). */
public final class s_2 {
    public final VideoSize value;

    public s_2(VideoSize value) {
        this.value = value;
    }
}
