package app.imagedisplay;

import android.view.WindowInsetsController;

/**
 * The API 30 call matching the dark bar flags used below API 30 (no light flag): the status and
 * navigation bars lose the light appearance.
 */
public final class ImageDisplayHelper {
    public static void setLightBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
