/*
 * Each broadcast carries one download id, and each record in the activity's view model with that
 * id is passed to the view model's completion handler. Every id value, not only 14, takes the
 * MainActivity branch.
 */
package common;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.DownloadIDModel;

import java.util.ArrayList;

/**
 * Merged broadcast receiver. Id 14: MainActivity's receiver for AppConstants.receiverAction
 * (DownloadManager's download complete): the finished download is dropped from the downloads the
 * activity's view model tracks.
 */
public final class BroadcastHolder extends BroadcastReceiver {
    public final Object target;
    public final int id;

    public BroadcastHolder(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (id) {
            case 14:
            default:
                // A target that is not a MainActivity makes this cast throw ClassCastException.
                MainActivity activity = (MainActivity) target;
                // A broadcast without the extra yields -1, so it matches only a record whose id is
                // -1.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                // Before the view model exists nothing is tracked, and returning here avoids a
                // null dereference.
                if (activity.wallpaperViewModel == null) {
                    return;
                }
                // Iterating a copy keeps the loop valid even if the completion handler changes
                // downloads.
                for (Object item : new ArrayList<>(activity.wallpaperViewModel.downloads)) {
                    DownloadIDModel model = (DownloadIDModel) item;
                    // The loop does not stop at a match, so duplicate records sharing an id are
                    // each completed.
                    if (model.getDownloadID() == downloadId) {
                        activity.wallpaperViewModel.onDownloadComplete(model.getOnDownloadCompleteAction(),
                                model.getVersion(), model.getFileName());
                    }
                }
        }
    }
}
