/*
 * Handles the failure (b) and completion (e) of an asynchronous request for one of three owners
 * chosen by kind: a VideoPagerAdapter with its VideoViewHolder in context, an ImageGridViewModel,
 * or a VideoSavePresenter, the last two with an Activity in context and SharedPreferences in
 * secondary. For the pager, both paths compare the item's id with pendingVideoId and show or fade
 * in the failed-loading view depending on whether a file named by that id exists in the adapter's
 * cache directory. When autoPlay is set, they clear it and start downloading the current or next
 * uncached video. For the grid and presenter, a successful non-empty list whose first id is not
 * yet stored is timestamped, reversed, inserted into the repository and given to a PostedRunnable
 * after 500 ms; other outcomes call refreshIfConnected.
 */
package app.deferred;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.measurement.v5_2;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.models.live.GalleryVideosModel;
import com.ralvaza.wallpaper.utils.AppConstants;
import com.ralvaza.wallpaper.viewmodels.gridscreens.ImageGridViewModel;

import app.callbacks.PostedRunnable;
import app.common.PrefKeys;
import app.download.VideoSavePresenter;
import app.runnables.DispatchRunnable;
import app.tasks.InsertTask;

import ef.u0_2;

import cydenia.GalleryDao;

import java.time.LocalDateTime;
import java.time.ZoneId;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import z1.v_2;
import z1.y_2;

public final class VideoLoadCallback implements ef.l_2 {
    // 0: video pager item, 1: image grid, any other value: video list presenter
    public final int kind;
    /**
     * Cast according to kind in b and e, so a type that does not match kind throws
     * ClassCastException there.
     */
    public final Object primary;
    /**
     * Read only by e for kinds other than 0, where it must be a SharedPreferences.
     */
    public final Object secondary;
    /**
     * A VideoViewHolder for kind 0 and an Activity for every other kind.
     */
    public final Object context;

    public VideoLoadCallback(Object primary, Object secondary, Object context, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.context = context;
    }

    @Override // ef.l_2
    public final void b(ef.i_2 cancellable, Throwable error) {
        // Failure callback; error must be non-null wherever getMessage() is called on it.
        int kind = this.kind;
        Object context = this.context;
        Object primary = this.primary;
        switch (kind) {
            case 0:
                // For the pager, nothing happens when cancellable.w() returns true.
                if (!cancellable.w()) {
                    VideoPagerAdapter videoPagerAdapter = (VideoPagerAdapter) primary;
                    String tag = videoPagerAdapter.tag;
                    error.getMessage();
                    boolean autoPlay = videoPagerAdapter.autoPlay;
                    String cacheDir = videoPagerAdapter.cacheDir;
                    List videos = videoPagerAdapter.videos;
                    // Without autoPlay only the UI changes: the shimmer is hidden and the failed
                    // view is resolved against the cache file, and no download starts.
                    if (!autoPlay) {
                        VideoViewHolder videoViewHolder = (VideoViewHolder) context;
                        videoViewHolder.shimmerContainer.setVisibility(8);
                        videoViewHolder.shimmerContainer.stopShimmer();
                        videoViewHolder.shimmerContainer.hideShimmer();
                        // Only the item whose id equals pendingVideoId gets the fade-in treatment,
                        // and pendingVideoId is reset to "" before its file is checked.
                        if (videoPagerAdapter.pendingVideoId.equals(((GalleryVideosModel) videos.get(videoViewHolder.c())).getId())) {
                            videoPagerAdapter.pendingVideoId = "";
                            if (new File(cacheDir, ((GalleryVideosModel) videos.get(videoViewHolder.c())).getId()).exists()) {
                                videoViewHolder.failedLoadingView.setVisibility(8);
                            } else {
                                // A missing file fades the failed view in from alpha 0 to 1 over
                                // 200 ms.
                                videoViewHolder.failedLoadingView.setAlpha(0.0f);
                                videoViewHolder.failedLoadingView.setVisibility(0);
                                videoViewHolder.failedLoadingView.animate().alpha(1.0f).setDuration(200L);
                            }
                        }
                        // Runs for every item, pending or not, so a cached file always hides the
                        // failed view; both branches return, leaving autoPlay unchanged.
                        if (new File(cacheDir, ((GalleryVideosModel) videos.get(videoViewHolder.c())).getId()).exists()) {
                            videoViewHolder.failedLoadingView.setVisibility(8);
                            return;
                        } else {
                            return;
                        }
                    }
                    // autoPlay is cleared before any download starts, so later callbacks take the
                    // UI-only branch until it is set again.
                    videoPagerAdapter.autoPlay = false;
                    VideoViewHolder holder = (VideoViewHolder) context;
                    // The current item is downloaded first, and the next one (index c() + 1) only
                    // if the current one is cached. Example: with 5 videos and c() = 3, index 4 is
                    // checked; with c() = 4, 5 > 5 fails and nothing is downloaded.
                    if (!new File(cacheDir, ((GalleryVideosModel) videos.get(holder.c())).getId()).exists()) {
                        // The request is cancelled and the pending id cleared before startDownload
                        // takes over the holder.
                        cancellable.cancel();
                        videoPagerAdapter.pendingVideoId = "";
                        videoPagerAdapter.startDownload(holder, ((GalleryVideosModel) videos.get(holder.c())).getId());
                        return;
                    } else if (videos.size() > holder.c() + 1 && !new File(cacheDir, ((GalleryVideosModel) videos.get(holder.c() + 1)).getId()).exists()) {
                        cancellable.cancel();
                        videoPagerAdapter.pendingVideoId = "";
                        videoPagerAdapter.startDownload(holder, ((GalleryVideosModel) videos.get(holder.c() + 1)).getId());
                        return;
                    } else {
                        return;
                    }
                }
                return;
            // Any failure for the grid, and likewise for the presenter below, falls back to
            // refreshIfConnected on the Activity.
            case 1:
                ImageGridViewModel imageGridViewModel = (ImageGridViewModel) primary;
                String viewModelTag = imageGridViewModel.tag;
                error.getMessage();
                imageGridViewModel.refreshIfConnected((Activity) context, false, true);
                return;
            default:
                VideoSavePresenter videoSavePresenter = (VideoSavePresenter) primary;
                String presenterTag = videoSavePresenter.tag;
                error.getMessage();
                videoSavePresenter.refreshIfConnected((Activity) context, false, true);
                return;
        }
    }

    /**
     * Completion callback; taskResult.b is the payload, cast to a List for kinds other than 0, and
     * taskResult.a.b() decides whether it is used.
     */
    @Override // ef.l_2
    public final void e(ef.i_2 cancellable, u0_2 taskResult) {
        int kind = this.kind;
        Object secondary = this.secondary;
        Object context = this.context;
        Object primary = this.primary;
        switch (kind) {
            case 0:
                // A non-null payload with a.b() true goes to a DispatchRunnable of kind 10 on a
                // new single-thread executor; shutdown() still lets that task run and then ends
                // the thread, and the pager UI below is not touched in this call.
                if (taskResult.b != null && taskResult.a.b()) {
                    String pagerTag = ((VideoPagerAdapter) primary).tag;
                    ExecutorService dispatchExecutor = Executors.newSingleThreadExecutor();
                    dispatchExecutor.submit(new DispatchRunnable(10, this, taskResult));
                    dispatchExecutor.shutdown();
                    return;
                }
                VideoPagerAdapter videoPagerAdapter = (VideoPagerAdapter) primary;
                String adapterTag = videoPagerAdapter.tag;
                boolean autoPlay = videoPagerAdapter.autoPlay;
                String cacheDir = videoPagerAdapter.cacheDir;
                List videos = videoPagerAdapter.videos;
                if (!autoPlay) {
                    String pendingId = videoPagerAdapter.pendingVideoId;
                    VideoViewHolder videoViewHolder = (VideoViewHolder) context;
                    if (pendingId.equals(((GalleryVideosModel) videos.get(videoViewHolder.c())).getId())) {
                        videoPagerAdapter.pendingVideoId = "";
                        if (new File(cacheDir, ((GalleryVideosModel) videos.get(videoViewHolder.c())).getId()).exists()) {
                            videoViewHolder.failedLoadingView.setVisibility(8);
                        } else {
                            videoViewHolder.failedLoadingView.setAlpha(0.0f);
                            videoViewHolder.failedLoadingView.setVisibility(0);
                            videoViewHolder.failedLoadingView.animate().alpha(1.0f).setDuration(200L);
                        }
                    }
                    // Unlike in b, the shimmer is hidden only when the file is cached, so an
                    // uncached item keeps its loading shimmer.
                    if (new File(cacheDir, ((GalleryVideosModel) videos.get(videoViewHolder.c())).getId()).exists()) {
                        videoViewHolder.shimmerContainer.setVisibility(8);
                        videoViewHolder.shimmerContainer.stopShimmer();
                        videoViewHolder.shimmerContainer.hideShimmer();
                        videoViewHolder.failedLoadingView.setVisibility(8);
                        return;
                    }
                    return;
                }
                videoPagerAdapter.autoPlay = false;
                VideoViewHolder holder = (VideoViewHolder) context;
                if (!new File(cacheDir, ((GalleryVideosModel) videos.get(holder.c())).getId()).exists()) {
                    // cancellable may be null here; the download then starts without cancelling
                    // anything or clearing pendingVideoId.
                    if (cancellable != null) {
                        cancellable.cancel();
                        videoPagerAdapter.pendingVideoId = "";
                    }
                    videoPagerAdapter.startDownload(holder, ((GalleryVideosModel) videos.get(holder.c())).getId());
                    return;
                } else if (videos.size() > holder.c() + 1 && !new File(cacheDir, ((GalleryVideosModel) videos.get(holder.c() + 1)).getId()).exists()) {
                    if (cancellable != null) {
                        cancellable.cancel();
                        videoPagerAdapter.pendingVideoId = "";
                    }
                    videoPagerAdapter.startDownload(holder, ((GalleryVideosModel) videos.get(holder.c() + 1)).getId());
                    return;
                } else {
                    return;
                }
            case 1:
                ImageGridViewModel imageGridViewModel = (ImageGridViewModel) primary;
                String viewModelTag = imageGridViewModel.tag;
                if (taskResult.a.b()) {
                    List galleries = (List) taskResult.b;
                    // A null or empty list refreshes instead; a non-empty one first stores the
                    // current local date-time under LAST_SYNC_TIME, even if it later turns out to
                    // be stored already.
                    if (galleries == null || galleries.size() <= 0) {
                        imageGridViewModel.refreshIfConnected((Activity) context, false, true);
                    } else {
                        ((SharedPreferences) secondary).edit().putString(AppConstants.LAST_SYNC_TIME, LocalDateTime.now(ZoneId.systemDefault()).toString()).apply();
                        ((GalleryModel) galleries.get(0)).getId();
                        // Only when repository.l returns false for the first id is the batch
                        // stored. The list is reversed in place, so [A, B, C] checked on A is
                        // inserted and posted as [C, B, A].
                        if (!imageGridViewModel.repository.l(((GalleryModel) galleries.get(0)).getId())) {
                            Collections.reverse(galleries);
                            v5_2 repository = imageGridViewModel.repository;
                            // The insert is queued through tc.a_2 with argument 2 and not awaited;
                            // loadVideos() runs at once, and the PostedRunnable of kind 10 gets
                            // the list on the main thread 500 ms later.
                            new tc.a_2(new InsertTask(repository, galleries, 2)).j(wc.e_2.a).h(new sc.a_2());
                            imageGridViewModel.loadVideos();
                            new Handler(Looper.getMainLooper()).postDelayed(new PostedRunnable(10, this, galleries), 500L);
                        } else {
                            imageGridViewModel.refreshIfConnected((Activity) context, false, true);
                        }
                    }
                } else {
                    imageGridViewModel.refreshIfConnected((Activity) context, false, true);
                }
                int gridStatus = taskResult.a.d;
                return;
            default:
                VideoSavePresenter videoSavePresenter = (VideoSavePresenter) primary;
                String presenterTag = videoSavePresenter.tag;
                if (taskResult.a.b()) {
                    SharedPreferences sharedPreferences = (SharedPreferences) secondary;
                    String flagKey = PrefKeys.NEEDS_VIDEO_SYNC;
                    // NEEDS_VIDEO_SYNC is set to false on any success, even with an empty list,
                    // and is written only when it currently reads true.
                    if (sharedPreferences.getBoolean(flagKey, PrefKeys.NEEDS_VIDEO_SYNC_DEFAULT)) {
                        sharedPreferences.edit().putBoolean(flagKey, false).apply();
                    }
                    List videoList = (List) taskResult.b;
                    if (videoList == null || videoList.size() <= 0) {
                        videoSavePresenter.refreshIfConnected((Activity) context, false, true);
                    } else {
                        sharedPreferences.edit().putString(AppConstants.LAST_SYNC_TIME, LocalDateTime.now(ZoneId.systemDefault()).toString()).apply();
                        ((GalleryVideosModel) videoList.get(0)).getId();
                        String id = ((GalleryVideosModel) videoList.get(0)).getId();
                        v5_2 videoRepository = videoSavePresenter.repository;
                        // The first id is looked up synchronously in gallery_videos with a bound
                        // parameter; a null id takes the L(1) branch and any other the h(1, id)
                        // branch.
                        y_2 query = y_2.a(1, "SELECT * FROM gallery_videos where id = ?");
                        if (id == null) {
                            query.L(1);
                        } else {
                            query.h(1, id);
                        }
                        v_2 database = (v_2) ((GalleryDao) videoRepository.b).database;
                        database.b();
                        Cursor cursor = com.bumptech.glide.d_2.K(database, query);
                        ArrayList found;
                        try {
                            // Columns are resolved by name; each row becomes a GalleryVideosModel
                            // with a nullable id and toppick plus its integer _id.
                            int rowIdIndex = com.bumptech.glide.c_2.n(cursor, "_id");
                            int idIndex = com.bumptech.glide.c_2.n(cursor, "id");
                            int topPickIndex = com.bumptech.glide.c_2.n(cursor, "toppick");
                            found = new ArrayList(cursor.getCount());
                            while (cursor.moveToNext()) {
                                GalleryVideosModel galleryVideosModel = new GalleryVideosModel(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(topPickIndex) ? null : cursor.getString(topPickIndex));
                                galleryVideosModel.set_id(cursor.getInt(rowIdIndex));
                                found.add(galleryVideosModel);
                            }
                        } finally {
                            // The finally block closes the cursor and calls query.s() even when
                            // reading a row throws.
                            cursor.close();
                            query.s();
                        }
                        // An empty result means the first id is not stored yet, so the list is
                        // reversed, inserted with argument 1 and given to a PostedRunnable of kind
                        // 15 after 500 ms; any match calls refreshIfConnected.
                        if (!Boolean.valueOf(found.size() > 0)) {
                            Collections.reverse(videoList);
                            new tc.a_2(new InsertTask(videoRepository, videoList, 1)).j(wc.e_2.a).h(new sc.a_2());
                            new Handler(Looper.getMainLooper()).postDelayed(new PostedRunnable(15, this, videoList), 500L);
                        } else {
                            videoSavePresenter.refreshIfConnected((Activity) context, false, true);
                        }
                    }
                } else {
                    // a.b() false skips the flag reset and the timestamp.
                    videoSavePresenter.refreshIfConnected((Activity) context, false, true);
                }
                int videoStatus = taskResult.a.d;
                return;
        }
    }
}
