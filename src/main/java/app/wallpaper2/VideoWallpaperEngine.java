/*
 * Runs a video live wallpaper in which each engine owns a MediaPlayer whose frames are drawn
 * through a GL view and a renderer chosen by the device's OpenGL ES level. startPlayback picks a
 * video name from the shared PlaybackState, either by random rotation or from a stored preference,
 * and decrypts that file into a cache file. When no decrypted file results it falls back to a
 * bundled raw video, then reads the video's size and rotation and starts looping, muted playback
 * at a per-video speed. Hiding the wallpaper saves the position and releases the player, and
 * showing it may save rotation state before playback restarts. Surface callbacks create and size
 * the renderer, and surface destruction clears the cache and detaches the view.
 */
package app.wallpaper2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.service.wallpaper.WallpaperService;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.liveservices.VideoLiveWallpaperService;
import com.ralvaza.wallpaper.persistence.room.RoomDatabase;

import app.heap.FileUtil;

import playback.EncryptionParams;
import playback.PlaybackState;
import playback.PrefKeys;
import playback.StorageDirs;
import playback.VideoDecryptor;

import app.observers.TaskDispatcher;
import app.render.WallpaperGestureListener;
import app.wallpaper.WallpaperRotator;

import hashing.HashUtil;

import cydenia.GalleryDao;

import java.time.LocalDateTime;
import java.time.ZoneId;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.NoSuchPaddingException;

import util.MathUtil;

import modes.DefaultMode;

import rendering.Gl2VideoRenderer;
import rendering.Gl3VideoRenderer;
import rendering.VideoRenderer;

public final class VideoWallpaperEngine extends WallpaperService.Engine {
    /**
     * Bound to the main looper; onCreate posts a delayed task on it and onSurfaceDestroyed removes
     * every pending callback and message.
     */
    public final Handler handler;
    public final SharedPreferences prefs;
    public final VideoLiveWallpaperService service;
    public final GestureDetector gestureDetector;
    /**
     * Assigned only on API 23 and up, matching the API check that guards its single read in
     * startPlayback.
     */
    public GalleryDao speedDao;
    public final Context context;
    public WallpaperGlView glView = null;
    public VideoRenderer renderer = null;
    /**
     * Created in startPlayback when null; stopPlayback releases it and sets it to null, so each
     * restart normally builds a new instance.
     */
    public MediaPlayer player;
    /**
     * Set true by PreparedListener and reset to false on every start and stop; startPlayback calls
     * prepare() only while it is still false.
     */
    public boolean prepared = false;
    /**
     * Despite the name, holds the cache directory that decrypted copies are written into, not a
     * single file.
     */
    public File cacheFile;
    /**
     * Passed to PlaybackState.saveState; when false, surface destruction also writes RESET_TIME
     * into the custom-time preference.
     */
    public boolean restoreEnabled = true;
    /**
     * Size and rotation persist across startPlayback calls: a metadata read that fails keeps the
     * previous video's values, and only a zero width or height is replaced by a default.
     */
    public int videoRotation = 0;
    public int videoWidth = 0;
    public int videoHeight = 0;


    public VideoWallpaperEngine(VideoLiveWallpaperService videoLiveWallpaperService) {
        // Engine is an inner class of WallpaperService, so the super call must be qualified with
        // the enclosing service instance.
        videoLiveWallpaperService.super();
        this.service = videoLiveWallpaperService;
        this.context = videoLiveWallpaperService.getApplicationContext();
        Context context2 = this.context;
        // Opens the preferences file named by a string resource in private mode (0).
        this.prefs = context2.getSharedPreferences(context2.getString(R.string.prefs), 0);
        setTouchEventsEnabled(false);
        if (Build.VERSION.SDK_INT >= 23) {
            this.speedDao = RoomDatabase.p(this.context).o();
        }
        this.gestureDetector = new GestureDetector(this.context, new WallpaperGestureListener(this, 1));
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Discards any previous GL view and builds a new one bound to this engine. It then installs an
     * ES 3 renderer when the device reports 3.0 or higher, falling back to ES 2 if that attempt
     * throws, and uses ES 2 directly for 2.x. Below 2.0, or when both attempts fail, it returns
     * early: renderer keeps its previous value (null on a first call) and the new view gets no
     * renderer. startPlayback checks renderer for null for that reason.
     */
    public final void setupRenderer() {
        if (this.glView != null) {
            this.glView.detach();
            this.glView = null;
        }
        this.glView = new WallpaperGlView(this, this.context);
        ActivityManager activityManager = (ActivityManager) this.service.getSystemService("activity");
        if (activityManager != null) {
            int reqGlEsVersion = activityManager.getDeviceConfigurationInfo().reqGlEsVersion;
            // reqGlEsVersion keeps the major version in its upper 16 bits, so 196608 (0x30000)
            // means ES 3.0 and 131072 (0x20000) means ES 2.0.
            if (reqGlEsVersion >= 196608) {
                try {
                    this.glView.setEGLContextClientVersion(3);
                    this.renderer = new Gl3VideoRenderer(this.context, this.prefs);
                } catch (Exception e) {
                    try {
                        this.glView.setEGLContextClientVersion(2);
                        this.renderer = new Gl2VideoRenderer(this.context, this.prefs);
                    } catch (Exception e2) {
                        return;
                    }
                }
            } else if (reqGlEsVersion >= 131072) {
                this.glView.setEGLContextClientVersion(2);
                this.renderer = new Gl2VideoRenderer(this.context, this.prefs);
            } else {
                return;
            }
            // Keeps the EGL context across the glView.onPause and onResume calls made in
            // onVisibilityChanged; render mode 1 redraws continuously rather than on request.
            this.glView.setPreserveEGLContextOnPause(true);
            this.glView.setRenderer(this.renderer);
            this.glView.setRenderMode(1);
            return;
        }
        // Reached only when the system returns no ActivityManager.
        throw new RuntimeException("Cannot get ActivityManager");
    }

    /**
     * Does nothing when no renderer can be built. Otherwise it stops the current playback first,
     * and since stopPlayback normally nulls the player, a fresh MediaPlayer is created and reset
     * before a source is chosen.
     */
    public final void startPlayback() {
        MediaMetadataRetriever mediaMetadataRetriever;
        if (this.renderer == null) {
            setupRenderer();
        }
        if (this.renderer != null) {
            stopPlayback();
            if (this.player == null) {
                this.player = new MediaPlayer();
            }
            this.prepared = false;
            this.player.reset();
            // Reloads shared playback state; the flag passed is true only while the current name
            // is still the default placeholder.
            PlaybackState.loadState(this.context, this.prefs, PlaybackState.currentName.equals(PrefKeys.DEFAULT_NAME));
            // In random mode an in-range index is kept as is. Otherwise a new one is drawn: with
            // more than two names pickRandomIndex also gets lastIndex, with exactly two only the
            // current index, with one name the index is 0. An empty list sets index -1 and the
            // default name. Example: 3 names with index -1 call pickRandomIndex(3, -1, lastIndex).
            if (this.prefs.getBoolean(PrefKeys.KEY_RANDOM, PrefKeys.DEFAULT_RANDOM)) {
                if (PlaybackState.index < 0 || PlaybackState.index >= PlaybackState.names.size()) {
                    if (PlaybackState.names.size() > 0) {
                        if (PlaybackState.names.size() > 2) {
                            PlaybackState.index = WallpaperRotator.pickRandomIndex(PlaybackState.names.size(), PlaybackState.index, PlaybackState.lastIndex);
                        } else if (PlaybackState.names.size() > 1) {
                            PlaybackState.index = WallpaperRotator.pickRandomIndex(PlaybackState.names.size(), PlaybackState.index);
                        } else {
                            PlaybackState.index = 0;
                        }
                        ArrayList<String> arrayList = PlaybackState.names;
                        PlaybackState.currentName = (String) arrayList.get(PlaybackState.index);
                    } else {
                        PlaybackState.index = -1;
                        PlaybackState.currentName = PrefKeys.DEFAULT_NAME;
                    }
                } else {
                    ArrayList<String> arrayList2 = PlaybackState.names;
                    PlaybackState.currentName = (String) arrayList2.get(PlaybackState.index);
                }
            } else {
                // Outside random mode the stored preference names the video. A default or blank
                // name reloads state with the flag true and picks an index as random mode does,
                // but an empty list leaves currentName unchanged.
                PlaybackState.currentName = this.prefs.getString(PrefKeys.KEY_CURRENT_VIDEO, PrefKeys.DEFAULT_CURRENT_VIDEO);
                if (PlaybackState.currentName.equals(PrefKeys.DEFAULT_NAME) || PlaybackState.currentName.trim().isEmpty()) {
                    PlaybackState.loadState(this.context, this.prefs, true);
                    if (PlaybackState.names.size() > 0) {
                        if (PlaybackState.names.size() > 2) {
                            PlaybackState.index = WallpaperRotator.pickRandomIndex(PlaybackState.names.size(), PlaybackState.index, PlaybackState.lastIndex);
                        } else if (PlaybackState.names.size() > 1) {
                            PlaybackState.index = WallpaperRotator.pickRandomIndex(PlaybackState.names.size(), PlaybackState.index);
                        } else {
                            PlaybackState.index = 0;
                        }
                        ArrayList<String> arrayList3 = PlaybackState.names;
                        PlaybackState.currentName = (String) arrayList3.get(PlaybackState.index);
                    }
                }
            }
            // The source lives under videosDir, while its decrypted copy is named by the hash of
            // the source file name inside cacheDir/CACHE_ROOT/CACHE_SUBDIR. The same hash feeds
            // deriveParams, whose first two entries are passed to decrypt.
            File file = new File(StorageDirs.videosDir(this.context), PlaybackState.currentName);
            ArrayList<String> deriveParams = EncryptionParams.deriveParams(HashUtil.hash(file.getName()));
            StringBuilder sb = new StringBuilder();
            sb.append(this.context.getCacheDir());
            sb.append(File.separator);
            sb.append(StorageDirs.CACHE_ROOT);
            sb.append(File.separator);
            sb.append(StorageDirs.CACHE_SUBDIR);
            File file2 = new File(sb.toString());
            if (!file2.exists()) {
                file2.mkdirs();
            }
            this.cacheFile = file2;
            File file3 = new File(this.cacheFile, HashUtil.hash(file.getName()));
            this.cacheFile.mkdirs();
            // Stays false unless decrypt returns normally, so the finally block deletes any
            // partial output. That covers the caught checked exceptions, a missing source file
            // (FileNotFoundException is an IOException) and unchecked exceptions that still
            // propagate.
            boolean decrypted = false;
            try {
                try {
                    // keeps the checked exceptions below catchable
                    if (false) {
                        throw (NoSuchPaddingException) null;
                    }
                    if (false) {
                        throw (NoSuchAlgorithmException) null;
                    }
                    if (false) {
                        throw (InvalidAlgorithmParameterException) null;
                    }
                    if (false) {
                        throw (InvalidKeyException) null;
                    }
                    VideoDecryptor.decrypt((String) deriveParams.get(0), (String) deriveParams.get(1), new FileInputStream(file), new FileOutputStream(file3), file.getName());
                    decrypted = true;
                } catch (NoSuchPaddingException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e2) {
                    e2.printStackTrace();
                } catch (InvalidAlgorithmParameterException e3) {
                    e3.printStackTrace();
                } catch (InvalidKeyException e4) {
                    e4.printStackTrace();
                }
            } catch (IOException e5) {
                e5.printStackTrace();
            } finally {
                if (!decrypted) {
                    file3.delete();
                }
            }
            // Without a decrypted file, file3 becomes a relative File named DEFAULT_NAME, so the
            // next check routes playback to the bundled fallback.
            if (!file3.exists()) {
                file3 = new File(PrefKeys.DEFAULT_NAME);
            }
            // The fallback is the raw resource's entry name plus ".mp4", placed in the parent of
            // the videos directory. It is copied out only when that file does not exist yet, so
            // later calls reuse the copy.
            if (file3.getName().contains(PrefKeys.DEFAULT_NAME)) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(this.context.getResources().getResourceEntryName(R.raw.fallback));
                sb2.append(".mp4");
                String sb3 = sb2.toString();
                String absolutePath = StorageDirs.videosDir(this.context).getAbsolutePath();
                file3 = new File(MathUtil.join(FileUtil.parentOf(absolutePath), File.separator, sb3));
                if (!file3.exists()) {
                    try {
                        String absolutePath1 = file3.getAbsolutePath();
                        InputStream openRawResource = this.context.getResources().openRawResource(R.raw.fallback);
                        FileOutputStream fileOutputStream;
                        try {
                            // If the output cannot be opened, the input stream is closed here
                            // because the finally below does not cover this step yet.
                            fileOutputStream = new FileOutputStream(absolutePath1);
                        } catch (IOException e) {
                            openRawResource.close();
                            throw e;
                        }
                        // Copies in 1024-byte chunks until read returns 0 or -1. Both streams
                        // close in finally, and any IOException deletes the partial file so a
                        // later call retries the copy.
                        byte[] bArr = new byte[1024];
                        try {
                            while (true) {
                                int read = openRawResource.read(bArr);
                                if (read > 0) {
                                    fileOutputStream.write(bArr, 0, read);
                                } else {
                                    break;
                                }
                            }
                        } finally {
                            openRawResource.close();
                            fileOutputStream.close();
                        }
                    } catch (IOException unused) {
                        file3.delete();
                    }
                }
            }
            // The listener is attached before the data source is set and before prepare(), so it
            // fires for this preparation.
            this.player.setOnPreparedListener(new PreparedListener(this));
            File file4 = file3;
            try {
                // When the source cannot be set, the method returns with a reset player and no
                // video size, attached renderer or preparation.
                this.player.setDataSource(this.context, Uri.fromFile(file4));
                file4.toString();
            } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException unused2) {
                return;
            }
            // Metadata keys 24, 18 and 19 are parsed as rotation, width and height. Any failure,
            // such as parseInt on a missing (null) value, is swallowed, and fields parsed before
            // the failure keep their new values.
            try {
                mediaMetadataRetriever = new MediaMetadataRetriever();
                try {
                    mediaMetadataRetriever.setDataSource(this.service.getApplication(), Uri.fromFile(file4));
                    String extractMetadata = mediaMetadataRetriever.extractMetadata(24);
                    String extractMetadata2 = mediaMetadataRetriever.extractMetadata(18);
                    String extractMetadata3 = mediaMetadataRetriever.extractMetadata(19);
                    this.videoRotation = Integer.parseInt(extractMetadata);
                    this.videoWidth = Integer.parseInt(extractMetadata2);
                    this.videoHeight = Integer.parseInt(extractMetadata3);
                } finally {
                    mediaMetadataRetriever.release();
                }
            } catch (Exception unused3) {
            }
            // Defaults apply only when a dimension was never read: 640 wide and 1080 high.
            if (this.videoWidth == 0) {
                this.videoWidth = 640;
            }
            if (this.videoHeight == 0) {
                this.videoHeight = 1080;
            }
            // The renderer gets size and rotation before the player is attached to it.
            this.renderer.setVideoSize(this.videoWidth, this.videoHeight, this.videoRotation);
            this.renderer.attachPlayer(this.player);
            this.player.setLooping(true);
            try {
                // Prepares synchronously unless PreparedListener has already marked the player
                // prepared; an IOException is ignored and setup continues.
                if (!this.prepared) {
                    this.player.prepare();
                }
            } catch (IOException unused4) {
            }
            // Both channels are set to zero, so the wallpaper always plays muted.
            this.player.setVolume(0.0f, 0.0f);
            if (Build.VERSION.SDK_INT >= 23) {
                // Speed is stored per video, keyed by the video id (the name being played).
                // It is applied only when the mapped value lies between 0 and 20.
                float videoSpeed = this.speedDao.getVideoSpeed(PlaybackState.currentName);
                int mapRange = (int) MathUtil.mapRange(videoSpeed, 1.0f, 20.0f, 3.0f);
                if (mapRange >= 0 && mapRange <= 20.0f) {
                    MediaPlayer mediaPlayer = this.player;
                    mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(videoSpeed));
                }
            }
        }
    }

    /**
     * Only a non-preview engine writes its position into the shared PlaybackState.savedPosition,
     * which PreparedListener later seeks to. All failures are swallowed: with a null player, a
     * non-preview engine throws at getCurrentPosition and so also skips clearCache.
     */
    public final void stopPlayback() {
        try {
            if (!isPreview()) {
                PlaybackState.savedPosition = this.player.getCurrentPosition();
            }
            StorageDirs.clearCache(this.context);
            this.player.reset();
            this.player.release();
            this.prepared = false;
            this.player = null;
        } catch (Exception unused) {
        }
    }

    /**
     * Loads state with the flag set to true. Only a non-preview engine posts the delayed
     * dispatcher task (2000 ms) and marks the wallpaper active in preferences.
     */
    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        PlaybackState.loadState(this.context, this.prefs, true);
        if (!isPreview()) {
            this.handler.postDelayed(new TaskDispatcher(this, 15), 2000);
        }
        if (!isPreview()) {
            this.prefs.edit().putBoolean(PrefKeys.KEY_ACTIVE, true).apply();
        }
    }

    @Override
    public void onOffsetsChanged(float f, float f2, float f3, float f4, int i, int i2) {
        super.onOffsetsChanged(f, f2, f3, f4, i, i2);
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        super.onSurfaceChanged(surfaceHolder, i, i2, i3);
        // Passes the new surface width and height (the second and third int arguments) to the
        // renderer.
        this.renderer.setSurfaceSize(i2, i3);
    }

    /**
     * Builds a new GL view and renderer for every surface created and sizes the renderer from the
     * surface frame.
     */
    @Override
    public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
        super.onSurfaceCreated(surfaceHolder);
        setupRenderer();
        int width = surfaceHolder.getSurfaceFrame().width();
        int height = surfaceHolder.getSurfaceFrame().height();
        this.renderer.setSurfaceSize(width, height);
    }

    /**
     * Order matters: playback stops first so the position is saved, then the cache is cleared, the
     * view is detached and pending handler tasks, including the delayed one from onCreate, are
     * dropped. A non-preview engine is then marked inactive.
     */
    @Override
    public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        super.onSurfaceDestroyed(surfaceHolder);
        stopPlayback();
        if (!this.restoreEnabled) {
            ArrayList<String> arrayList = PlaybackState.names;
            SharedPreferences.Editor edit = this.prefs.edit();
            edit.putString(PrefKeys.KEY_CUSTOM_TIME, PrefKeys.RESET_TIME);
            edit.apply();
        }
        StorageDirs.clearCache(this.context);
        this.glView.detach();
        this.handler.removeCallbacksAndMessages(null);
        if (!isPreview()) {
            this.prefs.edit().putBoolean(PrefKeys.KEY_ACTIVE, false).apply();
        }
    }

    @Override
    public void onTouchEvent(MotionEvent motionEvent) {
        // Touch events are disabled in the constructor, so the detector receives only events
        // delivered after they are turned on.
        this.gestureDetector.onTouchEvent(motionEvent);
    }

    /**
     * Nothing happens while renderer is null. Hiding stops playback and pauses GL rendering;
     * showing may save rotation state, then resumes GL and restarts playback.
     */
    @Override
    public void onVisibilityChanged(boolean z) {
        super.onVisibilityChanged(z);
        if (this.renderer != null) {
            if (!z) {
                if (this.prefs.getBoolean(PrefKeys.KEY_INTERACTIVE_ONLY, PrefKeys.DEFAULT_INTERACTIVE_ONLY)) {
                    // With the interactive-only preference set, paused records whether the screen
                    // was off when the wallpaper was hidden; the show path reads it back.
                    if (!((PowerManager) this.context.getSystemService("power")).isInteractive()) {
                        PlaybackState.paused = Boolean.valueOf(true);
                    } else {
                        PlaybackState.paused = Boolean.valueOf(false);
                    }
                }
                stopPlayback();
                this.glView.onPause();
                return;
            }
            // Only a non-preview engine decides whether to save. In interactive-only mode it saves
            // when paused is set, with the disabled preference it always saves and outside random
            // mode it never saves. In random mode it saves once the current local time is after
            // the stored time.
            if (!isPreview()) {
                ArrayList<String> arrayList = PlaybackState.names;
                // state is saved unless the checks below complete and say otherwise
                boolean shouldSave = true;
                try {
                    boolean due;
                    if (this.prefs.getBoolean(PrefKeys.KEY_INTERACTIVE_ONLY, PrefKeys.DEFAULT_INTERACTIVE_ONLY)) {
                        due = PlaybackState.paused;
                    } else if (this.prefs.getBoolean(PrefKeys.KEY_DISABLED, false)) {
                        due = true;
                    } else if (!this.prefs.getBoolean(PrefKeys.KEY_RANDOM, PrefKeys.DEFAULT_RANDOM)) {
                        due = false;
                    } else {
                        // The default schedule mode compares against the custom time, while any
                        // other mode uses KEY_TIME. Example: a stored time earlier than now makes
                        // due true.
                        LocalDateTime time = LocalDateTime.parse(this.prefs.getString(PrefKeys.KEY_SCHEDULE_MODE, PrefKeys.DEFAULT_SCHEDULE_MODE).equals(DefaultMode.MODE_DEFAULT)
                                ? this.prefs.getString(PrefKeys.KEY_CUSTOM_TIME, PrefKeys.DEFAULT_CUSTOM_TIME)
                                : this.prefs.getString(PrefKeys.KEY_TIME, PrefKeys.DEFAULT_TIME));
                        LocalDateTime.now(ZoneId.systemDefault()).isAfter(time);
                        due = LocalDateTime.now(ZoneId.systemDefault()).isAfter(time);
                    }
                    shouldSave = due;
                } catch (Exception unused) {
                }
                // After a save, paused is cleared so the next show does not save again for the
                // same screen-off period.
                if (shouldSave) {
                    PlaybackState.saveState(this.context, this.prefs, this.restoreEnabled);
                    PlaybackState.paused = Boolean.valueOf(false);
                }
            }
            // GL resumes before playback restarts, so the renderer is running when the player is
            // attached.
            this.glView.onResume();
            startPlayback();
        }
    }
}
