package mainhelpers;

import com.ralvaza.wallpaper.main.MainActivity;

import app.ads.MainActivityDispatcher;

/** app.ads.MainActivityDispatcher under the name MainActivity posts it by. */
public final class MainActivityActionRunnableAlias extends MainActivityDispatcher {

    public MainActivityActionRunnableAlias(MainActivity activity, int action) {
        super(activity, action);
    }
}
