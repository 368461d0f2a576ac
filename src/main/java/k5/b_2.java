package k5;

import com.google.android.exoplayer2.text.CueGroup;

/** ExoPlayer's CueGroup under its shrunk name (a parameter type of s4.b1_2's events). */
public final class b_2 {
    public final CueGroup value;

    public b_2(CueGroup value) {
        this.value = value;
    }
}
