package f5;

import com.google.android.exoplayer2.util.Assertions;

/** ExoPlayer's Assertions under its shrunk names: e = checkState. */
public final class i_2 {
    private i_2() {
    }

    public static void e(boolean expression) {
        Assertions.checkState(expression);
    }
}
