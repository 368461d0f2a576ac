/*
 * Adapter for a ViewPager2 in which each page shows one gallery video. The page at currentPosition
 * gets a shimmer placeholder and a thumbnail. It also starts a chain that downloads the encrypted
 * file into cacheDir, decrypts it into videoDir and posts a LayoutTask to the holder. Other pages
 * only fade out their video container and load a thumbnail. All download paths share one
 * Cancellable in downloadTask, with its id in pendingVideoId, and clear or cancel it before
 * starting another. preloadNext and preloadAdjacent both decrypt the current video if it is
 * already in cacheDir and then fetch the next one; otherwise they fetch the current one first.
 */
package app.deferred;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.karumi.dexter.R;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.live.GalleryVideosModel;

import anim.ViewAnimatorListener;

import app.measurement.upload.EventNameEncoder;

import callbacks.ActionCallback;

import client.ApiService;

import hashing.HashUtil;

import imagecache.ImageCacheMode;

import media.DispatchRunnable;
import media.VideoDataSourceFactory;

import pager.PageChangeCallback;

import player.PlaybackSpeedController;
import player.PlayerBuilder;

import request.Cancellable;

import storage.EncryptionParams;
import storage.StorageDirs;
import storage.VideoDecryptor;

import util.Checks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class VideoPagerAdapter
        extends RecyclerView.Adapter {
    public final String tag = VideoPagerAdapter.class.getSimpleName();
    public final String callbackName = "ViewPager2OnPageChangeCallback";
    public final ActionCallback actionCallback;
    /**
     * Items are read as GalleryVideosModel by casting on each access; indexes into this list are
     * page positions.
     */
    public final List videos;
    public final ViewPager2 viewPager;
    public boolean autoPlay = true;
    /**
     * loaded and retries are only read in onBindViewHolder, where a zero in either one makes the
     * current page post a LayoutTask.
     */
    public int loaded = 0;
    public int retries = 0;
    public int currentPosition = 0;
    /**
     * Starts equal to currentPosition, which is 0 at construction.
     */
    public int lastPosition = currentPosition;
    public float screenWidth = 1080;
    public float screenHeight = 1920;
    /**
     * Id of the video that downloadTask is fetching; reset to "" whenever that task is cancelled
     * and dropped.
     */
    public String pendingVideoId = "";
    /**
     * Chooses the delay before the LayoutTask after a successful decrypt: 100 ms when true, 0 when
     * false.
     */
    public boolean delayEnabled = true;
    public boolean shouldRefresh = false;
    public float scale = 1f;
    /**
     * Set to the first holder ever bound, then replaced by whichever holder is bound at
     * currentPosition; preloadAdjacent does nothing while it is null.
     */
    public VideoViewHolder currentHolder;
    /**
     * The single in-flight download, so starting a new one replaces or cancels the previous one.
     */
    public Cancellable downloadTask;
    /**
     * Built once in the constructor from a PlayerBuilder; preloadAdjacent checks isPlaying before
     * decrypting again.
     */
    public s4.l1_2 player;
    public VideoDataSourceFactory dataSourceFactory;
    /**
     * Source of download tasks; startDownload fetches it again from EventNameEncoder if it is
     * null.
     */
    public ApiService cache;
    /**
     * Directory where downloaded, still-encrypted files are stored under their video id.
     */
    public final String cacheDir;
    /**
     * Directory that receives the decrypted copy of each video, also named by its id.
     */
    public final File videoDir;
    public final MainActivity activity;

    public int counter = 0;
    public Boolean enabled = false;

    public VideoPagerAdapter(MainActivity activity, List videos, ViewPager2 viewPager,
                             float screenWidth, float screenHeight, ActionCallback listener) {
        this.activity = activity;
        this.videos = videos;
        this.viewPager = viewPager;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        PlayerBuilder builder = new PlayerBuilder(activity);
        // The builder must not be built yet; marking it built here means it yields exactly one
        // player.
        Checks.checkState(!builder.built);
        builder.built = true;
        this.player = new PlaybackSpeedController(builder);

        // register as page listener
        PageChangeCallback pageListener =
                new PageChangeCallback(1, this, viewPager);
        // The page listener is registered with the pager, and nothing in this class removes it.
        viewPager.registerOnPageChangeCallback(pageListener);

        Handler handler = new Handler(Looper.getMainLooper());
        // Posts a DispatchRunnable with code 29 on the main thread one second after construction.
        handler.postDelayed(new DispatchRunnable(this, 29), 1000);
        String appName = activity.getString(R.string.app_name);
        // Stays "?" when the package lookup throws NameNotFoundException, so the user agent can
        // always be built.
        String versionName = "?";
        try {
            versionName = activity.getPackageManager().
                    getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // the version stays "?"
        }

        // Has the form name/version (Linux;Android release) followed by the player library tag,
        // and is passed to the data source factory.
        String userAgent = appName + "/" + versionName + " (Linux;Android " +
                Build.VERSION.RELEASE + ") ExoPlayerLib/2.14.2";
        this.dataSourceFactory = new VideoDataSourceFactory(activity, userAgent);
        this.actionCallback = listener;

        this.cache = (ApiService) EventNameEncoder.getInstance().getApiService();

        this.cacheDir = StorageDirs.getDownloadDir(activity).getAbsolutePath();
        // The folder is created under the app's cache directory as ROOT_FOLDER/VIDEO_FOLDER.
        String videoSavePath = activity.getCacheDir() + File.separator + StorageDirs.ROOT_FOLDER + File.separator + StorageDirs.VIDEO_FOLDER;
        File videoSharedDir = new File(videoSavePath);
        if (!videoSharedDir.exists()) {
            videoSharedDir.mkdirs();
        }
        this.videoDir = videoSharedDir;
        this.videoDir.mkdirs();
    }

    /**
     * Prefix for thumbnail URLs; onBindViewHolder appends the hash of the video id and a decoded
     * suffix.
     */
    public final String baseUrl = StorageDirs.decode(new int[]{832, 928, 928, 896, 920, 464, 376, 376, 952, 952, 952, 368, 952, 776, 864, 864, 896, 776, 896, 808, 912, 920, 808, 960, 896, 864, 888, 912, 808, 368, 792, 888, 872, 376, 944, 840, 800, 808, 888, 920, 376, 928, 832, 936, 872, 784, 920, 376});

    @Override
    public final int getItemCount() {
        List list = this.videos;
        list.size();
        return list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding has two modes: the current page starts loading and downloading, while any other
        // page only gets a thumbnail.
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        List videos = this.videos;
        Objects.toString(videos.get(position));
        new File(((GalleryVideosModel) videos.get(position)).getId()).exists();
        // Ensures currentHolder is non-null once any page has been bound, even before the current
        // page is bound.
        if (this.currentHolder == null) {
            this.currentHolder = viewHolder;
        }
        // Out-of-range positions only hide the badge and leave the overlay as it was.
        if (videos.size() > position && position >= 0) {
            String ed = ((GalleryVideosModel) videos.get(position)).getEd();
            // The badge shows only when ed's second character is neither '0' nor '1'. For example,
            // "x2" shows it, while "x1", "a" or null hide both the badge and the overlay.
            if (ed != null && ed.length() >= 2 && ed.charAt(1) != '0' && ed.charAt(1) != '1') {
                viewHolder.logoTopRight.setVisibility(View.VISIBLE);
                try {
                    // A locked item shows the overlay unless a saved copy named by its id already
                    // exists in the saved directory.
                    if (this.activity.adViewModel.isLocked(videos.get(position), false)) {
                        File savedDir = StorageDirs.getSavedDir(this.activity);
                        savedDir.mkdirs();
                        File cached = new File(savedDir, ((GalleryVideosModel) videos.get(position)).getId());
                        if (cached.exists()) {
                            viewHolder.logoOverlay.setVisibility(View.GONE);
                        } else {
                            viewHolder.logoOverlay.setVisibility(View.VISIBLE);
                        }
                    } else {
                        viewHolder.logoOverlay.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // the overlay keeps its previous visibility
                }
            } else {
                viewHolder.logoTopRight.setVisibility(View.GONE);
                viewHolder.logoOverlay.setVisibility(View.GONE);
            }
        } else {
            viewHolder.logoTopRight.setVisibility(View.GONE);
        }

        if (this.currentPosition == position) {
            this.currentHolder = viewHolder;
            // Layout is posted to run after the container's next layout pass, not run inline;
            // shouldRefresh forces it even when both counters are non-zero.
            if (this.loaded == 0 || this.retries == 0 || this.shouldRefresh) {
                viewHolder.videoContainer.post((Runnable) (new LayoutTask(this, viewHolder, 0)));
            }
            viewHolder.failedLoadingView.setVisibility(View.GONE);
            // The failure view is hidden and made fully transparent; downloadVideo sets alpha back
            // to 1 when it shows the view again.
            viewHolder.failedLoadingView.setAlpha(0f);

            viewHolder.videoContainer.setVisibility(View.VISIBLE);
            viewHolder.shimmerContainer.setVisibility(View.VISIBLE);
            viewHolder.shimmerContainer.startShimmer();
            // The thumbnail URL is baseUrl plus the hash of the id at the holder's c() index plus
            // a decoded suffix, cached with the visible-page disk mode.
            viewHolder.thumbImage.setVisibility(View.VISIBLE);
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.activity)
                    .load(this.baseUrl.concat(HashUtil.hash(((GalleryVideosModel) videos.get(viewHolder.c())).getId())).concat(StorageDirs.decode(new int[]{368, 848, 896, 824}))).diskCacheStrategy(ImageCacheMode.VISIBLE_PAGE)).centerCrop()).skipMemoryCache(false)).into(viewHolder.thumbImage);
            // Mode 0 of GalleryClickHandler on the failure view; the parent layout gets mode 1 in
            // onViewAttachedToWindow.
            viewHolder.failedLoadingView.setOnClickListener(new GalleryClickHandler(this, viewHolder, 0));
            // Starts the decrypt or download chain for this page and, when possible, prefetches
            // the next one.
            this.preloadNext(viewHolder);
        } else {
            viewHolder.failedLoadingView.setVisibility(View.GONE);
            viewHolder.thumbImage.setVisibility(View.VISIBLE);
            // Off-screen pages fade the video container to 0 over 50 ms and load the thumbnail
            // with the off-screen cache mode and a GalleryLoadListener.
            viewHolder.videoContainer.animate().alpha(0f).setDuration(50L).setListener(new ViewAnimatorListener(2, this, viewHolder));
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.activity).load(this.baseUrl.concat(HashUtil.hash(((GalleryVideosModel) videos.get(viewHolder.c())).getId())).concat(StorageDirs.decode(new int[]{368, 848, 896, 824}))).diskCacheStrategy(ImageCacheMode.OFFSCREEN_PAGE)).centerCrop()).skipMemoryCache(false)).listener(new GalleryLoadListener(viewHolder)).into(viewHolder.thumbImage);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(com.ralvaza.wallpaper.R.layout.view_video_item_view_pager_2, parent, false);
        return new VideoViewHolder(this, itemView);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        // The listener is set on attach, not on bind, so it is installed each time the holder
        // comes back on screen.
        viewHolder.parentLayout.setOnClickListener(new GalleryClickHandler(this, viewHolder, 1));
    }

    /**
     * Removing the container's children means a recycled holder no longer carries the previous
     * page's video view.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        ((VideoViewHolder) holder).videoContainer.removeAllViews();
    }

    /**
     * Keys come from the hash of the id. The file cacheDir/id is decrypted into videoDir/id. On a
     * failure both files are deleted, so a tap on the failure view downloads the video again, and
     * the layout task is not posted.
     */
    public final void downloadVideo(VideoViewHolder videoHolder, String videoId) {
        // Both parameters come from the id's hash, so the same id always yields the same pair, and
        // elements 0 and 1 become the first two arguments of decrypt.
        ArrayList list = EncryptionParams.derive(HashUtil.hash(videoId));
        File file = this.videoDir;
        file.mkdirs();
        try {
            VideoDecryptor.decrypt((String)list.get(0), (String)list.get(1),
                    new FileInputStream(new File(this.cacheDir, videoId)), new FileOutputStream(new File(file, videoId)), videoId);
        } catch (Exception ex) {
            ex.printStackTrace();
            new File(file, videoId).delete();
            new File(this.cacheDir, videoId).delete();
            videoHolder.failedLoadingView.setAlpha(1f);
            videoHolder.failedLoadingView.setVisibility(View.VISIBLE);
            return;
        }

        videoHolder.failedLoadingView.setVisibility(View.GONE);
        // The LayoutTask is posted on the main looper with this delay, using mode 1 rather than
        // the mode 0 used at bind.
        int delay = this.delayEnabled ? 100 : 0;
        videoHolder.c();
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(new LayoutTask(this, videoHolder, 1), delay);
    }


    /**
     * For example, with three videos and the holder at index 2 with its file cached, it decrypts
     * that file and fetches nothing, because there is no next item. If the file is not cached, any
     * running task is cancelled and the current video is downloaded instead.
     */
    public final void preloadNext(VideoViewHolder videoHolder) {
        String nextFile = ((GalleryVideosModel)this.videos.get(videoHolder.c())).getId();
        if (new File(this.cacheDir, nextFile).exists()) {
            this.downloadVideo(videoHolder, ((GalleryVideosModel)this.videos.get(videoHolder.c())).getId());
            if (this.videos.size() > videoHolder.c()+1) {
                nextFile = ((GalleryVideosModel)this.videos.get(videoHolder.c()+1)).getId();
                if (!new File(this.cacheDir, nextFile).exists()) {
                    // The running task is cancelled unconditionally here, even if it is already
                    // fetching the next id.
                    if (this.downloadTask != null) {
                        Cancellable task = this.downloadTask;
                        task.cancel();
                        this.downloadTask = null;
                        this.pendingVideoId = "";
                    }
                    startDownload(videoHolder, ((GalleryVideosModel)this.videos.get(videoHolder.c()+1)).getId());
                }
            }
        } else {
            if (this.downloadTask != null) {
                Cancellable task = this.downloadTask;
                task.cancel();
                this.downloadTask = null;
                this.pendingVideoId = "";
            }
            startDownload(videoHolder, ((GalleryVideosModel)this.videos.get(videoHolder.c())).getId());
        }
    }

    /** download videos using base url */
    public final void startDownload(VideoViewHolder videoHolder, String videoId) {
        // Fallback so that code reading currentHolder later has a holder even when startDownload
        // runs before any current page was bound.
        if (this.currentHolder == null) {
            this.currentHolder = videoHolder;
        }

        if (this.downloadTask != null) {
            Cancellable cancellable = this.downloadTask;
            // Only a started, unfinished task is cancelled, but the reference is dropped in every
            // case so the new task replaces it.
            if (cancellable.isStarted() && !this.downloadTask.isDone()) {
                this.downloadTask.cancel();
            }

            this.downloadTask = null;
        }

        String baseUrl = StorageDirs.decode(new int[]{832, 928, 928, 896, 920, 464, 376, 376, 952, 952, 952, 368, 952, 776, 864, 864, 896, 776, 896, 808, 912, 920, 808, 960, 896, 864, 888, 912, 808, 368, 792, 888, 872, 376, 944, 840, 800, 808, 888, 920, 376, 920, 832, 888, 912, 928, 376});
        // Devices below API level 23 use a different decoded base URL for downloads.
        if (Build.VERSION.SDK_INT < 23) {
            baseUrl = StorageDirs.decode(new int[]{832, 928, 928, 896, 920, 464, 376, 376, 952, 952, 952, 368, 952, 776, 864, 864, 896, 776, 896, 808, 912, 920, 808, 960, 896, 864, 888, 912, 808, 368, 792, 888, 872, 376, 944, 840, 800, 808, 888, 920, 376, 920, 832, 888, 912, 928, 376, 784, 376});
        }

        String url = baseUrl + videoId;

        if (this.cache == null) {
            this.cache = (ApiService) EventNameEncoder.getInstance().getApiService();
        }
        this.downloadTask = this.cache.download(baseUrl + videoId);
        // Recorded so preloadAdjacent can tell whether the running task already fetches the video
        // it wants.
        this.pendingVideoId = videoId;

        // When the download is for another video, such as the next page's, the holder's shimmer is
        // stopped and hidden because it is not waiting on this file.
        if (!videoId.equals(((GalleryVideosModel) this.videos.get(videoHolder.c())).getId())) {
            videoHolder.shimmerContainer.setVisibility(View.GONE);
            ShimmerFrameLayout shimmer = videoHolder.shimmerContainer;
            shimmer.stopShimmer();
            shimmer.hideShimmer();
        }

        // VideoLoadCallback receives the id and holder, so the result is tied to the video
        // requested here even if downloadTask is replaced later.
        this.downloadTask.enqueue(new VideoLoadCallback(this, videoId, videoHolder, 0));
    }

    /**
     * Works like preloadNext, except that it skips decrypting again while the player is playing
     * and keeps a running download that already targets the wanted id.
     */
    public final void preloadAdjacent() {
        if (this.currentHolder != null) {
            List videos = this.videos;
            if ((new File(this.cacheDir, ((GalleryVideosModel)videos.get(this.currentHolder.c())).getId())).exists()) {
                if (!this.player.isPlaying()) {
                    VideoViewHolder videoHolder = this.currentHolder;
                    downloadVideo(videoHolder, ((GalleryVideosModel)videos.get(videoHolder.c())).getId());
                }

                if (videos.size() > this.currentHolder.c()+1) {
                    if (!(new File(this.cacheDir, ((GalleryVideosModel)videos.get(this.currentHolder.c()+1)).getId())).exists()) {
                        if (this.downloadTask != null) {
                            Cancellable task = this.downloadTask;
                            // Stale means started, unfinished and for another id. For example, if
                            // pendingVideoId is "b" and the next video's id is "b", the task is
                            // kept and no second download of "b" starts.
                            boolean staleTask = task.isStarted() && !task.isDone() && !((this.pendingVideoId.equals(((GalleryVideosModel)videos.get(this.currentHolder.c()+1)).getId())));
                            if (staleTask) {
                                task.cancel();
                                this.downloadTask = null;
                                this.pendingVideoId = "";
                            }
                        }

                        // A new download starts only when no task remains after the stale check.
                        if (this.downloadTask == null) {
                            startDownload(this.currentHolder,
                                    ((GalleryVideosModel)videos.get(this.currentHolder.c()+1)).getId());
                        }
                    }
                }
            } else {
                if (this.downloadTask != null) {
                    Cancellable task = this.downloadTask;
                    // Same check as above, but against the current video's id, because its file is
                    // not yet in cacheDir.
                    boolean staleTask = task.isStarted() && !task.isDone() && !((this.pendingVideoId.equals(((GalleryVideosModel)videos.get(this.currentHolder.c())).getId())));
                    if (staleTask) {
                        task.cancel();
                        this.downloadTask = null;
                        this.pendingVideoId = "";
                    }
                }

                if (this.downloadTask == null) {
                    startDownload(this.currentHolder,
                            ((GalleryVideosModel)videos.get(this.currentHolder.c())).getId());
                }
            }

        }
    }
}
