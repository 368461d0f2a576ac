package s4;

import android.content.Context;

/** The player builder (ExoPlayer.Builder) under its shrunk names: p = already built. */
public class i1_2 {
    public final Context context;
    public boolean p;

    public i1_2(Context context) {
        this.context = context;
    }
}
