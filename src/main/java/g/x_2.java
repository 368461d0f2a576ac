package g;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Merged broadcast receiver. Kind 3: Glide's connectivity receiver of a ConnectivityMonitor; each
 * broadcast re-reads the connectivity state on the monitor's serial executor. Kind 13 is
 * ImageDisplayFragment's download-complete receiver: the finished download leaves its list.
 */
public final class x_2 extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public x_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 3:
                app.tasks.ConnectivityMonitor.executor.execute(
                        new app.tasks.ConnectivityTask((app.tasks.ConnectivityMonitor) target, 2));
                return;
            case 13: {
                // The image viewer's download finished: it is no longer tracked as running.
                long id = intent.getLongExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                java.util.ArrayList downloads = ((com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment) target).downloadState.downloads;
                for (int i = downloads.size() - 1; i >= 0; i--) {
                    if (((com.ralvaza.wallpaper.models.DownloadIDModel) downloads.get(i)).getDownloadID() == id) {
                        downloads.remove(i);
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
