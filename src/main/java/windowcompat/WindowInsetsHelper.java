package windowcompat;

import android.view.Window;
import android.view.WindowInsetsController;

/**
 * The API 30 calls behind the settings screen's bar flags: the window draws behind the system
 * bars, and the AMOLED theme asks for light status and navigation bars.
 */
public final class WindowInsetsHelper {
    public static void applyWindowFlags(Window window) {
        windowinsets.WindowInsetsHelper.prepareWindow(window);
    }

    public static void applyInsetsAppearance(WindowInsetsController controller) {
        windowinsets.WindowInsetsHelper.applyInsets(controller);
    }
}
