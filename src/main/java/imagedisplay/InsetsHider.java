package imagedisplay;

import android.view.WindowInsetsController;

/** API 30: hidden bars come back for a moment on a swipe (the immersive-sticky flag below 30). */
public final class InsetsHider {

    private InsetsHider() {
    }

    public static void apply(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
