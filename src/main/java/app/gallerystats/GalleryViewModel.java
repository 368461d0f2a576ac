package app.gallerystats;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.f0_2;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.DownloadModel;

import java.io.File;
import java.util.ArrayList;

/**
 * The main activity's session view model (MainActivity.sessionViewModel): the count of app
 * sessions, the image list the grids hand to the viewer, the stats the screens record during the
 * session (each written under a preference key that is dropped again when the app finishes), and
 * the state of the viewer's in-app download.
 */
public class GalleryViewModel extends ViewModel {
    /** Hidden address prefixes (placeholders that spell nothing; the run's settings point them). */
    public static final int[] encodedStringC = {-5, 1};
    public static final int[] encodedStringD = {-5, 2};

    static final String SESSION_COUNT_KEY = "session_count";

    public final Application context;
    public final SharedPreferences prefs;
    public MainActivity activity;
    public int sessionCount;

    /** The keys written by this session; MainActivity clears them when it finishes. */
    public final ArrayList<String> pendingKeys = new ArrayList<>();

    /**
     * One list under the three names the files use: the grids fill it (galleryItems), the
     * navigator checks it (imageList) and the viewer shows it when no list key is given
     * (pendingDownloads).
     */
    public final ArrayList imageList = new ArrayList();
    public final ArrayList galleryItems = imageList;
    public final ArrayList pendingDownloads = imageList;

    public final ArrayList<String> openedCategories = new ArrayList<>();
    public Boolean enabled = Boolean.FALSE;
    public Boolean isRecreating = Boolean.FALSE;
    public int loadedImageCount;
    /** Stats recorded since the last reset. */
    public int flushCount;

    // The viewer's in-app download: its progress, target file, action and version.
    public final f0_2<DownloadModel> progressLiveData = new f0_2<>();
    public File cacheFile;
    public int maxRetries;
    public int state;
    /** The download service, the running call (ResultCallback answers it). */
    public api.DownloadService downloadService;
    public ef.i_2 downloadCall;

    public GalleryViewModel(Application application) {
        this.context = application;
        this.prefs = application.getSharedPreferences(application.getString(R.string.prefs), Context.MODE_PRIVATE);
        this.sessionCount = prefs.getInt(SESSION_COUNT_KEY, 0);
    }

    /**
     * Called from MainActivity.onCreate; a new activity (not a theme recreate) starts a new session.
     * isRecreating stays set for the settings screen, which clears it.
     */
    public void attach(MainActivity activity) {
        this.activity = activity;
        if (!Boolean.TRUE.equals(isRecreating)) {
            sessionCount++;
            save();
        }
    }

    public void prepare(Context context) {
        if (context instanceof MainActivity) {
            this.activity = (MainActivity) context;
        }
    }

    public void reset() {
        flushCount = 0;
    }

    public void save() {
        prefs.edit().putInt(SESSION_COUNT_KEY, sessionCount).apply();
    }

    /** Leaving the main pager for its first page stores the session. */
    public void update() {
        save();
    }

    private void record(String kind, int type, String id, boolean flag) {
        String key = kind + "_" + type + "_" + id;
        prefs.edit().putString(key, String.valueOf(flag)).apply();
        if (!pendingKeys.contains(key)) {
            pendingKeys.add(key);
        }
        flushCount++;
    }

    public void recordImageStat(int type, String id, boolean flag) {
        record("image", type, id, flag);
    }

    public void logImageView(int type, String id, boolean flag) {
        record("view", type, id, flag);
    }

    public void updateFavorite(int type, String id, boolean removed) {
        record("favorite", type, id, removed);
    }

    public void trackFavorite(int type, String id, boolean removed) {
        record("favorite_video", type, id, removed);
    }

    /** An ad closed too soon (display mode 3 ad, 5 top picks) is noted for the session. */
    public void reportCountry(int displayMode) {
        record("ad_closed", displayMode, String.valueOf(sessionCount), true);
    }

    /**
     * Stops the viewer's in-app download; its progress then reads -999 when it failed, -100
     * when it was cancelled. The file already written is left for its reader.
     */
    public void cancelDownload(Boolean failed) {
        if (downloadCall != null && !downloadCall.w()) {
            downloadCall.cancel();
        }
        DownloadModel model = new DownloadModel();
        model.setProgress(failed ? -999 : -100);
        progressLiveData.postValue(model);
    }

    /**
     * Writes the downloaded body into the file, reporting the percentage on progressLiveData
     * as it goes and 1000 when the file is complete.
     */
    public static void writeBody(GalleryViewModel viewModel, http.ContentBody body, File file) throws java.io.IOException {
        long total = body.contentLength();
        long written = 0;
        int reported = -1;
        byte[] buffer = new byte[8192];
        try (java.io.InputStream in = body.byteStream(); java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                written += read;
                int percent = total > 0 ? (int) (written * 100 / total) : 0;
                if (percent != reported) {
                    reported = percent;
                    DownloadModel model = new DownloadModel();
                    model.setProgress(percent);
                    viewModel.progressLiveData.postValue(model);
                }
            }
        }
        DownloadModel done = new DownloadModel();
        done.setProgress(1000);
        viewModel.progressLiveData.postValue(done);
    }
}
