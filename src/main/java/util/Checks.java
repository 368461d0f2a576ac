package util;

import com.google.android.exoplayer2.util.Assertions;

/** ExoPlayer's Assertions under the name the video pager uses. */
public final class Checks {
    private Checks() {
    }

    public static void checkState(boolean expression) {
        Assertions.checkState(expression);
    }
}
