/*
 * Wraps a navigator built from MainActivity's five values so it can be posted as a Runnable, and
 * run delegates to it.
 */
package mainhelpers;

import com.ralvaza.wallpaper.main.MainActivity;

import app.ads.ImageDisplayNavigator;

/** app.ads.ImageDisplayNavigator's five-argument form under the name MainActivity posts it by. */
public final class ActionRunnable implements Runnable {
    public final ImageDisplayNavigator navigator;

    public ActionRunnable(MainActivity activity, String preferenceKey, boolean nativeAdded, int position, int whichImage) {
        // The navigator is created when this task is made, not when it runs.
        this.navigator = new ImageDisplayNavigator(activity, preferenceKey, nativeAdded, position, whichImage);
    }

    @Override
    public void run() {
        navigator.run();
    }
}
