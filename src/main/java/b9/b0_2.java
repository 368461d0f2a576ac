package b9;

import android.view.Window;
import android.view.WindowInsetsController;

/**
 * The API 30 bar calls under the name the viewers use: r lets the window draw behind the system
 * bars, s asks the insets controller for light status and navigation bars.
 */
public final class b0_2 {
    public static void r(Window window) {
        windowinsets.WindowInsetsHelper.prepareWindow(window);
    }

    public static void s(WindowInsetsController controller) {
        windowinsets.WindowInsetsHelper.applyInsets(controller);
    }
}
