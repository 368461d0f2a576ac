package windowinsets;

import android.view.Window;
import android.view.WindowInsetsController;

/**
 * The API 30 calls matching the system UI flags used below API 30: the window draws behind the
 * system bars (layout flags), and applyInsets asks for light status and navigation bars
 * (SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR).
 */
public final class WindowInsetsHelper {
    public static void prepareWindow(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    public static void applyInsets(WindowInsetsController controller) {
        int lightBars = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        controller.setSystemBarsAppearance(lightBars, lightBars);
    }
}
