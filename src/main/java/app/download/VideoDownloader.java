package app.download;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.f0_2;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.internal.measurement.v5_2;
import com.ralvaza.wallpaper.models.DownloadModel;
import com.ralvaza.wallpaper.models.live.VideosUnlocked;

import cydenia.GalleryDao;

import http.ContentBody;

import statement.SharedStatement;

import storage.AppDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The live-video pager's activity-wide state (download.DownloadViewModel): the video list handed
 * over by the grid or the favourites, and the download of a video to set as live wallpaper. The
 * body is written into outputFile (a temp file) on a worker thread with its percentage on
 * downloadSuccess, then moved into the saved videos folder (DownloadRunnable 0), which reports
 * 1000; a failure reports -999, a download stopped by closing its dialog -100.
 */
public class VideoDownloader extends ViewModel {
    public final String tag = VideoDownloader.class.getSimpleName();
    public final Application context;
    public final v5_2 repository;
    public List videos = new ArrayList();
    public api.DownloadService service;
    public tasks.Cancellable downloadTask;
    public File outputFile;
    public File downloadedFile;
    public final f0_2<DownloadModel> downloadSuccess = new f0_2<>();
    public boolean backEnabled = true;
    public volatile boolean stopped;

    public VideoDownloader(Application application) {
        this.context = application;
        this.repository = new v5_2(application, 26);
    }

    /** Writes the body into file, reporting 0-100 as it goes, then moves the file into place. */
    public static void writeBody(VideoDownloader downloader, ContentBody body, File file) throws IOException {
        downloader.stopped = false;
        long total = body.contentLength();
        long written = 0;
        int reported = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                if (downloader.stopped) {
                    return;
                }
                out.write(buffer, 0, read);
                written += read;
                int percent = total > 0 ? (int) (written * 100 / total) : 0;
                if (percent != reported) {
                    reported = percent;
                    DownloadModel model = new DownloadModel();
                    model.setProgress(percent);
                    downloader.downloadSuccess.postValue(model);
                }
            }
        }
        downloader.downloadedFile = file;
        new DownloadRunnable(downloader, 0).run();
    }

    /** Moves file into dir under its own name (copying when a rename is not possible). */
    public static void moveToDir(VideoDownloader downloader, File file, File dir) throws IOException {
        dir.mkdirs();
        File target = new File(dir, file.getName());
        if (file.renameTo(target)) {
            return;
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        file.delete();
    }

    /** A failed download is dropped and reported as -999. */
    public void setFailed(Boolean failed) {
        if (downloadTask != null && !downloadTask.isCanceled()) {
            downloadTask.cancel();
        }
        DownloadModel model = new DownloadModel();
        model.setProgress(failed ? -999 : -100);
        downloadSuccess.postValue(model);
    }

    /** false: the download dialog closed, so a download still running stops (reported as -100). */
    public void setDownloading(boolean downloading) {
        if (downloading) {
            return;
        }
        if (downloadTask != null && !downloadTask.isCanceled()) {
            downloadTask.cancel();
        }
        new DownloadRunnable(this, 1).run();
        DownloadModel model = new DownloadModel();
        model.setProgress(-100);
        downloadSuccess.postValue(model);
    }

    public void insertUnlocked(VideosUnlocked item) {
        ((GalleryDao) repository.dao).insertUnlockedVideo(item);
    }

    /** Deletes the stored playback speed of the video, so it plays at 1.00x again. */
    public void resetSpeed(String id) {
        GalleryDao dao = (GalleryDao) repository.dao;
        AppDatabase database = (AppDatabase) dao.database;
        database.assertCanAccess();
        SharedStatement statement = (SharedStatement) dao.deleteSpeedStatement;
        SupportSQLiteStatement stmt = statement.acquire();
        if (id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, id);
        }
        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(stmt);
        }
    }

    public void resetPlaybackSpeed(String id) {
        resetSpeed(id);
    }
}
