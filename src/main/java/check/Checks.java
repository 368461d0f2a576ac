package check;

import com.google.android.exoplayer2.util.Assertions;

/** ExoPlayer's Assertions under the name the merged helpers use. */
public final class Checks {
    private Checks() {
    }

    public static void checkState(boolean expression) {
        Assertions.checkState(expression);
    }

    public static void checkArgument(boolean expression) {
        Assertions.checkArgument(expression);
    }
}
