package f6;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/** ExoPlayer's TrackSelectionArray under its shrunk name (a parameter type of s4.b1_2's events). */
public final class r_2 {
    public final TrackSelectionArray value;

    public r_2(TrackSelectionArray value) {
        this.value = value;
    }
}
