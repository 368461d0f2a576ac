package download;

import android.app.Application;

import app.download.VideoDownloader;

/** app.download.VideoDownloader under the name the live-video pager gets it by (activity scope). */
public class DownloadViewModel extends VideoDownloader {

    public DownloadViewModel(Application application) {
        super(application);
    }
}
