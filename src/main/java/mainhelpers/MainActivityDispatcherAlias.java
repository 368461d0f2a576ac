/*
 * Wraps a ConsentInitTask for MainActivity as a Runnable whose run delegates to it.
 */
package mainhelpers;

import com.ralvaza.wallpaper.main.MainActivity;

import app.ads.ConsentInitTask;

/** app.ads.ConsentInitTask under the name MainActivity posts it by. */
public final class MainActivityDispatcherAlias implements Runnable {
    public final ConsentInitTask task;

    public MainActivityDispatcherAlias(MainActivity activity) {
        // Created once here, so repeated runs reuse this task.
        this.task = new ConsentInitTask(activity);
    }

    @Override
    public void run() {
        task.run();
    }
}
