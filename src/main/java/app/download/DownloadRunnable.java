/*
 * Runnable that performs one of two steps on a VideoDownloader, chosen by the action code given at
 * construction. The download step moves the owner's downloaded file into the saved directory and
 * posts a DownloadModel with progress 1000 to downloadSuccess; any other code only sets the
 * owner's stopped flag.
 */
package app.download;

import com.ralvaza.wallpaper.models.DownloadModel;

import storage.StorageDirs;

import java.io.File;
import java.io.IOException;

public final class DownloadRunnable implements Runnable {
    public DownloadRunnable(VideoDownloader owner, int action) {
        this.action=action; this.owner = owner; }
    public final int action;
    public final VideoDownloader owner;

    // action 0 moves the downloaded file into the saved directory, any other value stops the downloader
    @Override
    public final void run() {
        int action = this.action;
        VideoDownloader owner = this.owner;
        switch (action) {
            case 0:{
                try {
                    File cached;
                    // With no downloaded file, nothing is moved, nothing is posted and the failure
                    // flag is not set.
                    if ((cached = owner.downloadedFile) != null) {
                        VideoDownloader.moveToDir(owner, cached, StorageDirs.getSavedDir(owner.context));
                        DownloadModel model = new DownloadModel();
                        model.setProgress(1000);
                        owner.downloadSuccess.postValue(model);
                    }
                }catch (IOException e) {
                    // Only an IOException marks the download as failed; any other exception
                    // propagates out of run.
                    owner.setFailed(true);}
            }
            break;
            default:
                owner.stopped = true;
        }}
}
