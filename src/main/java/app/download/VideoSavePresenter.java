package app.download;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.b_2;
import androidx.lifecycle.f0_2;

import com.google.android.gms.internal.measurement.v5_2;
import com.ralvaza.wallpaper.models.live.GalleryVideosModel;
import com.ralvaza.wallpaper.utils.PrefKeys;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import api.ApiService;
import app.measurement.upload.EventNameEncoder;
import app.tasks.BackgroundTask;
import cydenia.GalleryDao;
import ef.i_2;
import ef.l_2;
import ef.u0_2;

/**
 * The live-video grid's view model: the video list (videosLiveData, also read as resultLiveData),
 * the request in flight (videosCall) and whether a load runs (isLoading), the chosen sort (a
 * hidden relative path, SORT_DEFAULT until the user picks another) and the position the grid last
 * returned to (currentPage). Loads come from the server (loadVideos) or, once enough videos are
 * stored, from the database (refreshIfConnected).
 */
public class VideoSavePresenter extends b_2 {
    /** Hidden video list paths: placeholders that spell nothing; each gives its own token. */
    public static final int[] SORT_DEFAULT = {-8, 1};
    public static final int[] SORT_LAST_24_HOURS = {-8, 2};
    public static final int[] SORT_LATEST = {-8, 3};
    public static final int[] SORT_VIEWS = {-8, 4};
    public static final int[] SORT_DOWNLOADS = {-8, 5};
    public static final int[] SORT_RATINGS = {-8, 6};
    public static final int[] ALTERNATE_QUERY = {-8, 7};

    public final String tag = VideoSavePresenter.class.getSimpleName();
    public final f0_2<List<GalleryVideosModel>> videosLiveData = new f0_2<>();
    public final f0_2<List<GalleryVideosModel>> resultLiveData = videosLiveData;
    public Boolean isLoading = false;
    public i_2<List<GalleryVideosModel>> videosCall;
    public ApiService apiService;
    public String sortOrder = WallpaperUtils.decodeCodes(SORT_DEFAULT);
    public int currentPage = 0;
    public final v5_2 repository;
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public VideoSavePresenter(Application application) {
        repository = new v5_2(application, 26);
    }

    /** Number of stored videos; 0 when the database could not be had. */
    public int countVideos() {
        return (Boolean) repository.c ? 0 : ((GalleryDao) repository.b).getItemCount();
    }

    public int itemCount() {
        return countVideos();
    }

    /**
     * Fetches the videos in the chosen sort from the server. The answer (null on a failure) goes to
     * videosLiveData; a good answer also clears the "videos need a sync" setting.
     */
    public void loadVideos(SharedPreferences prefs) {
        if (videosCall != null && videosCall.isExecuted() && !videosCall.isCanceled()) {
            videosCall.cancel();
        }
        isLoading = true;
        if (apiService == null) {
            apiService = (ApiService) EventNameEncoder.getInstance().create();
        }
        videosCall = apiService.getVideos(sortOrder);
        videosCall.enqueue(new l_2() {
            @Override
            public void b(i_2 call, Throwable error) {
                if (call.isCanceled()) {
                    return;
                }
                isLoading = false;
                videosLiveData.f(null);
            }

            @Override
            public void e(i_2 call, u0_2 response) {
                isLoading = false;
                if (response.a.b()) {
                    prefs.edit().putBoolean(PrefKeys.NEEDS_VIDEO_SYNC, false).apply();
                }
                videosLiveData.f(response.a.b() ? (List<GalleryVideosModel>) response.b : null);
            }
        });
    }

    /**
     * Reads the stored videos on the executor (newest first when newestFirst, else in random
     * order) unless a load runs and force is not set. With no connection null is posted so
     * the grid leaves its loading state.
     */
    public void refreshIfConnected(Activity activity, boolean newestFirst, boolean force) {
        if (!isLoading || force) {
            if (WallpaperUtils.hasNetworkConnection(activity)) {
                executor.submit(new BackgroundTask(10, this, newestFirst));
            } else {
                isLoading = false;
                videosLiveData.f(null);
            }
        }
    }
}
