package s4;

import com.google.android.exoplayer2.Player;

/** ExoPlayer's Player.PositionInfo under its shrunk name (a parameter type of s4.b1_2's events). */
public final class c1_2 {
    public final Player.PositionInfo value;

    public c1_2(Player.PositionInfo value) {
        this.value = value;
    }
}
