package player;

import android.content.Context;

/** s4.i1_2 (the player builder) as the video pager names it: built = already built. */
public class PlayerBuilder extends s4.i1_2 {
    public boolean built;

    public PlayerBuilder(Context context) {
        super(context);
    }
}
