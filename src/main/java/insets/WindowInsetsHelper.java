package insets;

import android.view.Window;
import android.view.WindowInsetsController;

/**
 * The filters screen's API 30 bar calls: the window draws behind the system bars, and on the dark
 * theme the bars get the light appearance its flags below API 30 ask for.
 */
public final class WindowInsetsHelper {
    public static void disableDecorFit(Window window) {
        windowinsets.WindowInsetsHelper.prepareWindow(window);
    }

    public static void setBehavior(WindowInsetsController controller) {
        windowinsets.WindowInsetsHelper.applyInsets(controller);
    }
}
