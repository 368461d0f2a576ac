/*
 * Packs many unrelated small jobs into one Runnable: the kind given at construction picks a branch
 * in run(), and first and second carry that branch's inputs, cast to whatever type the branch
 * expects. The branches cover text-field listener upkeep, a trigger-registration callback, ad and
 * dialog display, list scrolling and refresh, video caching and playback setup, image saving,
 * download start-up, navigation-bar styling and wallpaper setting. Several branches hand work to
 * the main thread by posting further runnables. Kinds 23 and 22 chain: kind 23 opens the image
 * stream and posts a kind 22 instance that holds the kind 23 runnable as first, so kind 22 reaches
 * the fragment and the flag through that outer instance. A cast that does not match the branch
 * throws ClassCastException only when run() reaches it, and toString treats only kind 3 specially.
 */
package app.runnables;


import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Surface;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.d0_2;

import b9.b0_2;

import c7.g0_2;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.internal.ads.y2_2;
import com.google.android.gms.internal.measurement.v5_2;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.fragments.FavoritesFragment;
import com.ralvaza.wallpaper.fragments.imagescreens.FiltersFragment;
import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;
import com.ralvaza.wallpaper.fragments.imagescreens.ImageSetterFragment;
import com.ralvaza.wallpaper.fragments.livescreens.VideoDisplayUsingViewPager2Fragment;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.models.live.GalleryVideosModel;

import ef.u0_2;

import app.measurement.upload.b2_2;
import app.measurement.upload.k3_2;
import app.measurement.upload.n0_2;
import app.measurement.upload.x1_2;
import app.measurement.upload.x_2;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import app.imagedisplay.WallpaperSetterTask;
import app.imagedisplay.WallpaperResultTask;
import app.imagedisplay.WallpaperResultRunnable;
import app.imagedisplay.ImageDisplayObserver;
import app.deferred.DeferredTaskRunnable;
import app.deferred.LayoutTask;
import app.deferred.VideoLoadCallback;
import app.deferred.VideoPagerAdapter;
import app.deferred.VideoPlayerListener;
import app.deferred.VideoSurfaceListener;
import app.browse.BrowseListAdapter;
import app.browse.NativeAdViewHolder;
import app.fragment.FragmentObserver;
import app.gallerystats.GalleryViewModel;
import app.observers.GridVideosObserver;
import app.observers.HomeGridObserver;
import app.wallpaper.callbacks.CategoryLoadObserver;
import app.wallpaper.callbacks.SearchResultsObserver;
import app.measurement.upload.UploadLogger;
import app.adcallbacks.AdLoadCallback;
import app.ads.AdContainerHolder;
import app.api.DownloadService;
import viewstate.WallpaperDownloadStateViewModel;
import ads2.BannerAd;
import app.wallpaper.callbacks.BannerAdAdapter;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import s4.l1_2;
import s4.y0_2;


import com.ralvaza.wallpaper.utils.AppConstants;

// Runs one of several small tasks, chosen by kind.
public class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 each have their own case. Any other value,
     * negative ones included, falls to the default branch, which treats second as a bottom sheet
     * dialog. toString also reads it and special-cases only 3.
     */
    public final int kind;
    /**
     * Branch input whose type depends on kind: the observer owning a list for the scroll kinds,
     * the fragment for 17, 19, 20, 21 and 25, or, for kind 22, the kind 23 runnable that posted
     * it. Kinds 5, 6, 7, 9, 12, 14, 27 and the default never read it.
     */
    public final Object first;
    /**
     * Second branch input: a text view, Future, callback, dialog, window, stream, file, URL
     * string, position list or scroll position, depending on kind. For kind 23 it is the Boolean
     * that decides whether kind 22 posts its success result and whether finishWallpaperSet runs.
     */
    public final Object second;

    /**
     * Stores the three values as given, with no checks; a mismatched first or second only surfaces
     * as a failed cast inside run().
     */
    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixed to kind 3, with the parameters crossed over: the registration goes to first and the
     * future to second, which is the layout that finishTriggerRegistration and toString read.
     */
    public DispatchRunnable(p8.a_2 future, v5_2 registration) {
        this.kind = 3;
        this.second = future;
        this.first = registration;
    }

    /**
     * Reads the popup state from the AutoCompleteTextView in second and reports it to the delegate
     * reached through first. Only then does it store the state in popupShowing, so while
     * onPopupShowingChanged runs, the field still holds the previous state.
     */
    private void updatePopupState() {
        boolean popupShowing = ((AutoCompleteTextView) second).isPopupShowing();
        Object token;
        Object tokenRef = token = first;
        ((AutoCompleteIconDelegate) ((StringListTypeToken) token).delegate).onPopupShowingChanged(popupShowing);
        ((AutoCompleteIconDelegate) ((StringListTypeToken) tokenRef).delegate).popupShowing = popupShowing;
    }

    /**
     * Detaches the delegate's textWatcher from the AutoCompleteTextView in second; removing a
     * watcher that was never added leaves the view's listeners unchanged.
     */
    private void removeAutoCompleteWatcher() {
        ((AutoCompleteTextView) second).removeTextChangedListener(
                ((AutoCompleteIconDelegate) ((PreferenceKeys) first).delegate).textWatcher);
    }

    /**
     * Same removal as kind 1, but for a plain EditText; first must still be a PreferenceKeys whose
     * delegate is an EditTextIconDelegate.
     */
    private void removeEditTextWatcher() {
        ((EditText) second).removeTextChangedListener(
                ((EditTextIconDelegate) ((PreferenceKeys) first).delegate).textWatcher);
    }

    /**
     * Passes the Future in second to g0_2.r and then reports to the v5_2 in first. A failure ends
     * with a call to m on it. Success goes on to update the b2_2 held in its c field.
     */
    private void finishTriggerRegistration() {
        Object registration = first;
        Object future = second;
        try {
            // An ExecutionException is unwrapped so that m receives the underlying cause, while a
            // RuntimeException or Error is passed as is; every failure path returns before o() is
            // called.
            g0_2.r((Future) future);
        } catch (ExecutionException e) {
            ((v5_2) registration).m(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            ((v5_2) registration).m(e);
            return;
        }
        v5_2 callback = (v5_2) registration;
        ((b2_2) callback.c).o();
        // The result of B(null, x_2.N0) chooses between two success paths. Both clear i and call
        // R(). The first also calls q(), sets j to 1 and logs before R(), while the second calls
        // R() first and logs afterwards.
        if (((b2_2) callback.c).k().B(null, x_2.N0)) {
            callback.q();
            b2_2 service = (b2_2) callback.c;
            service.i = false;
            service.j = 1;
            n0_2 logger = service.zzj();
            String uri = ((k3_2) callback.b).a;
            // The URI taken from callback.b is the first argument and the message text the second.
            logger.m.b(uri, "Successfully registered trigger URI");
            ((b2_2) callback.c).R();
        } else {
            b2_2 service = (b2_2) callback.c;
            service.i = false;
            service.R();
            n0_2 logger = ((b2_2) callback.c).zzj();
            String uri = ((k3_2) callback.b).a;
            logger.m.b(uri, "registerTriggerAsync ran. uri");
        }
    }

    /**
     * Passes the Activity in second to c.a of the object in first; no result is kept.
     */
    private void loadAdForActivity() {
        ((com.unity3d.scar.adapter.common.h_2) first).c.a((Activity) second);
    }

    /**
     * Delivers a null result; this kind does not read first.
     */
    private void invokeCallback() {
        ((AdLoadCallback) second).onResult(null);
    }

    // Writes the response body to the video file and reports success on the main thread.
    private void downloadFile() {
        // The callback carries the adapter in primary and the target file name in secondary, and
        // second carries the response body in its b field.
        VideoLoadCallback callback = (VideoLoadCallback) this.first;
        VideoPagerAdapter adapter = (VideoPagerAdapter) callback.primary;
        http.ContentBody body = (http.ContentBody) ((u0_2) this.second).b;
        String fileName = (String) callback.secondary;
        boolean success = false;
        try {
            // The file lives under adapter.cacheDir, and its parent directories are created first
            // so that the FileOutputStream below can open.
            File outputFile = new File(adapter.cacheDir, fileName);
            outputFile.getParentFile().mkdirs();
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                // Bytes are copied in chunks of at most 4096. A 10,000-byte body takes at least
                // three reads, for example 4096, 4096 and 1808, before read returns -1.
                byte[] buffer = new byte[4096];
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(outputFile);
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }
                outputStream.flush();
            } catch (IOException e) {
                // Whichever streams were opened are closed and the partial file is deleted before
                // rethrowing. An IOException then reaches the outer catch; any other Throwable
                // leaves run().
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                outputFile.delete();
                throw e;
            } catch (Throwable e) {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                // For throwables other than IOException the streams are closed, but the partially
                // written file stays on disk.
                throw e;
            }
            // On the normal path both streams are closed here. success becomes true only after
            // both closes return; a failing close jumps to the outer catch, so nothing is posted.
            inputStream.close();
            outputStream.close();
            success = true;
        } catch (IOException ignored) {
        }

        String tag = ((VideoPagerAdapter) callback.primary).tag;
        // A failed download posts nothing.
        if (success) {
            // The posted task receives this runnable and the selector 0, and runs later on the
            // main looper rather than on the thread that did the copy.
            new Handler(Looper.getMainLooper()).post(new DeferredTaskRunnable(this, 0));
        }
    }

    @Override
    public final void run() {
        // Each case returns on its own, so no branch falls through into the next.
        switch (this.kind) {
            case 0:
                updatePopupState();
                return;
            case 1:
                removeAutoCompleteWatcher();
                return;
            case 2:
                removeEditTextWatcher();
                return;
            case 3:
                finishTriggerRegistration();
                return;
            case 4:
                loadAdForActivity();
                return;
            case 5:
                invokeCallback();
                return;
            case 6:
                ((BannerAdAdapter) second).onResult(null);
                return;
            case 7:
                ((BannerAd) second).onResult(null);
                return;
            case 8:
                // Each listed adapter position is refreshed alone as a one-item range. A position
                // listed twice is notified twice, and a null element throws when it is unboxed
                // into index.
                for (Integer position : (ArrayList<Integer>) second) {
                    int index = position;
                    ((BrowseListAdapter) first).notifyItemRangeChanged(index, 1);
                }
                return;
            case 9:
                ((NativeAdViewHolder) second).bottomView.setVisibility(8);
                return;
            case 10: downloadFile(); return;
            case 11: {
                // Attaches the surface to the player and starts the cached video of the current page
                if ((SurfaceTexture) this.second != null && ((VideoSurfaceListener) this.first).item.owner.player != null) {
                    SurfaceTexture surfaceTexture = (SurfaceTexture) second;
                    Surface surface = new Surface(surfaceTexture);
                    // The player comes from the adapter that owns the item held by the surface
                    // listener in first.
                    l1_2 player = ((VideoSurfaceListener) first).item.owner.player;
                    // Each call adds the listener again, so running this twice registers it twice.
                    VideoPlayerListener playerListener = new VideoPlayerListener(this);
                    player.addListener(playerListener);
                    player.setVideoSurface(surface);
                    // 1 is VIDEO_SCALING_MODE_SCALE_TO_FIT; the TextureView's matrix crops.
                    player.exo.setVideoScalingMode(1);
                    // u(true) and v(...) are called before the media source is set. The y0_2 is
                    // built from the adapter's scale and the b value of the player's current p().
                    player.u(true);
                    VideoPagerAdapter adapter = ((VideoSurfaceListener) first).item.owner;
                    player.v(new y0_2(adapter.scale, player.p().b));
                    // A volume of 0 mutes playback.
                    player.setVolume(0.0F);
                    // 1 is REPEAT_MODE_ONE.
                    player.setRepeatMode(1);
                    // The current page index selects the video. Its id names a file in videoDir,
                    // and Uri.fromFile does not check that the file exists. An index outside the
                    // list throws.
                    String id = ((GalleryVideosModel) adapter.videos.get(adapter.viewPager.getCurrentItem())).getId();
                    Uri uri = Uri.fromFile(new File(adapter.videoDir, id));
                    // A ProgressiveMediaSource with the default extractors reads the local file
                    // through the adapter's dataSourceFactory, and r() is called only after the
                    // source is set.
                    player.exo.setMediaSource(new ProgressiveMediaSource.Factory(adapter.dataSourceFactory, new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(uri)));
                    player.r();
                }
                return;
            }
            case 12: {
                // The dialog in second is created and then shown; this kind does not read first.
                Dialog dialog = (q7.f_2) this.second;
                dialog.create();
                dialog.show();
                return;
            }
            case 13: {
                // Smoothly scrolls the list to the given position; failures are ignored
                try {
                    // The context comes from the fragment's R(). A null second, a missing layout
                    // manager or any other Exception in this block is swallowed, and the list
                    // stays where it is.
                    Context context = ((CategoryLoadObserver) this.first).fragment.R();
                    // Each scroll kind passes its own integer as the last argument: 2, 4, 5, 7, 10
                    // and 12 for kinds 13, 15, 16, 18, 26 and 28.
                    d0_2 smoothScroller = new d0_2(this, context, 2);
                    // The target position is the Integer in second, unboxed into field a before
                    // the scroller starts.
                    smoothScroller.a = (Integer) this.second;
                    (((CategoryLoadObserver) this.first).fragment.recyclerView.getLayoutManager()).startSmoothScroll(smoothScroller);
                } catch (Exception e) {
                }

                return;
            }
            case 14: {
                q7.f_2 bottomSheetDialog = (q7.f_2) this.second;
                // The bottom sheet behaviour's state is set to 3 before create and show. Kind 27
                // and the default branch do the same.
                bottomSheetDialog.j().setState(3);
                bottomSheetDialog.create();
                bottomSheetDialog.show();
                return;
            }
            case 15: {
                try {
                    MainActivity mainActivity = ((FavoritesFragment) ((FragmentObserver) this.first).fragment).mainActivity;
                    // Unlike kinds 13, 16 and 18, this one passes the fragment's MainActivity as
                    // the context.
                    d0_2 smoothScroller = new d0_2(this, mainActivity, 4);
                    smoothScroller.a = (Integer) this.second;
                    ((FavoritesFragment) ((FragmentObserver) this.first).fragment).recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                } catch (Exception e) {
                }

                return;
            }
            case 16: {
                try {
                    Context context = ((SearchResultsObserver) this.first).fragment.R();
                    d0_2 smoothScroller = new d0_2(this, context, 5);
                    smoothScroller.a = (Integer) this.second;
                    ((SearchResultsObserver) this.first).fragment.recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                } catch (Exception e) {
                }

                return;
            }
            case 17: {
                FiltersFragment fragment = (FiltersFragment) this.first;
                // With the setter-screen preference on (its default comes from AppConstants),
                // navigation opens imageSetterFragment; otherwise x1_2.X receives the context and
                // the file directly.
                if (fragment.activity.prefs.getBoolean(AppConstants.SETTER_SCREEN_KEY, AppConstants.SETTER_SCREEN_DEFAULT)) {
                    o1.n0_2 optionsBuilder = new o1.n0_2();
                    // Four slide animations are set on the builder before a() builds the options
                    // passed to n.
                    optionsBuilder.g = R.anim.slide_in_right;
                    optionsBuilder.h = R.anim.slide_out_left;
                    optionsBuilder.i = R.anim.slide_in_left;
                    optionsBuilder.j = R.anim.slide_out_right;
                    o1.x_2 navController = u6.b_2.x(fragment.activity);
                    Bundle arguments = new Bundle();
                    // The argument key is the string resource image_uri, and the value is the
                    // absolute path of the File in second.
                    arguments.putString(fragment.activity.getString(R.string.image_uri), ((File) this.second).getAbsolutePath());
                    navController.n(R.id.imageSetterFragment, arguments, optionsBuilder.a());
                } else {
                    x1_2.X(fragment.R(), (File) this.second);
                }

                return;
            }
            case 18: {
                try {
                    Context context = ((ImageDisplayObserver) this.first).fragment.R();
                    // This kind scrolls similarRecycler rather than a main list.
                    d0_2 smoothScroller = new d0_2(this, context, 7);
                    smoothScroller.a = (Integer) this.second;
                    ((ImageDisplayObserver) this.first).fragment.similarRecycler.getLayoutManager().startSmoothScroll(smoothScroller);
                } catch (Exception e) {
                }

                return;
            }
            case 19: {
                // Saves the image as JPEG, then shares it, sets it or opens the filters
                ImageDisplayFragment fragment = (ImageDisplayFragment) this.first;
                String tag = fragment.codedValue;
                File cacheDir = fragment.R().getExternalCacheDir();
                // The target folder is Pictures/<app_folder>/SetShare/ under the external cache
                // directory, created if missing.
                String folderPath = Environment.DIRECTORY_PICTURES + "/" + fragment.o(R.string.app_folder) + "/SetShare/";
                File folder = new File(cacheDir, folderPath);
                folder.mkdirs();
                String fileName = ((GalleryModel) fragment.images.get(fragment.currentIndex)).getId();
                // Every .jpg in the id is removed before codedValue and a single .jpg are
                // appended. The id photo.jpg with codedValue 7 gives photo7.jpg, and an id without
                // .jpg, such as photo, gives photo7.jpg too.
                fileName = fileName.replace(".jpg", "").concat(fragment.codedValue).concat(".jpg");
                File outputFile = new File(folder, fileName);
                File sourceFile = (File) this.second;
                FileOutputStream outputStream = null;

                try {
                    // Any older copy with the same name is removed first.
                    if (outputFile.exists()) {
                        outputFile.delete();
                    }

                    // Opening the stream creates an empty file. The exists() check further down
                    // therefore shows only that the file was created, not that the JPEG was fully
                    // written.
                    outputStream = new FileOutputStream(outputFile);
                    // From SDK 29 the bitmap is decoded from fragment.mediaUri through the content
                    // resolver, and the File in second is not read. Below 29 it is decoded from
                    // that File's path. A decode that returns null makes compress throw
                    // NullPointerException.
                    if (Build.VERSION.SDK_INT >= 29) {
                        InputStream inputStream = fragment.R().getContentResolver().openInputStream(fragment.mediaUri);
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                        // Quality 100 is the highest JPEG quality setting. The bitmap is recycled
                        // right after compressing because this branch does not use it again.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }

                        outputStream.close();
                    } else {
                        Bitmap bitmap = BitmapFactory.decodeFile(sourceFile.getAbsolutePath());
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.close();
                    }
                } catch (FileNotFoundException e) {
                    // All three failure paths read the message and then fall through to the
                    // exists() check; a failed decode also removes the empty file.
                    int[] values = AppConstants.INT_VALUES;
                    e.getMessage();
                } catch (IOException e) {
                    int[] values = AppConstants.INT_VALUES;
                    e.getMessage();
                } catch (NullPointerException e) {
                    int[] values = AppConstants.INT_VALUES;
                    e.getMessage();
                    outputFile.delete();
                } finally {
                    // This close repeats the one in the try. Closing an already closed
                    // FileOutputStream has no effect, and an IOException from it is ignored.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }

                if (outputFile.exists()) {
                    // downloadState.action picks the follow-up. 2 passes the JPEG to x1_2.Y, 3
                    // goes to the setter screen or x1_2.X as in kind 17, and 4 opens
                    // filtersFragment. Any other value stops after saving.
                    int actionType = fragment.downloadState.action;
                    if (actionType == 2) {
                        x1_2.Y(fragment.R(), outputFile);
                    } else if (actionType == 3) {
                        if (fragment.prefs.getBoolean(AppConstants.SETTER_SCREEN_KEY, AppConstants.SETTER_SCREEN_DEFAULT)) {
                            o1.n0_2 optionsBuilder = new o1.n0_2();
                            optionsBuilder.g = R.anim.slide_in_right;
                            optionsBuilder.h = R.anim.slide_out_left;
                            optionsBuilder.i = R.anim.slide_in_left;
                            optionsBuilder.j = R.anim.slide_out_right;
                            o1.x_2 navController = u6.b_2.x(fragment.Q());
                            Bundle arguments = new Bundle();
                            arguments.putString(fragment.mainActivity.getString(R.string.image_uri), outputFile.getAbsolutePath());
                            navController.n(R.id.imageSetterFragment, arguments, optionsBuilder.a());
                        } else {
                            x1_2.X(fragment.R(), outputFile);
                        }
                    } else if (actionType == 4) {
                        o1.n0_2 optionsBuilder = new o1.n0_2();
                        optionsBuilder.g = R.anim.slide_in_right;
                        optionsBuilder.h = R.anim.slide_out_left;
                        optionsBuilder.i = R.anim.slide_in_left;
                        optionsBuilder.j = R.anim.slide_out_right;
                        o1.x_2 navController = u6.b_2.x(fragment.Q());
                        Bundle arguments = new Bundle();
                        arguments.putString(fragment.mainActivity.getString(R.string.image_uri), outputFile.getAbsolutePath());
                        // The filters screen also receives the unmodified gallery id as
                        // original_image_name.
                        arguments.putString("original_image_name", ((GalleryModel) fragment.images.get(fragment.currentIndex)).getId());
                        navController.n(R.id.filtersFragment, arguments, optionsBuilder.a());
                    }
                }

                return;
            }
            case 20: {
                // Starts downloading the image into a fresh temp file
                ImageDisplayFragment fragment = (ImageDisplayFragment) this.first;
                // Before the request starts, the view model stores the action's version in state
                // and its action in maxRetries.
                GalleryViewModel viewModel = fragment.mainActivity.sessionViewModel;
                String fileUrl = (String) this.second;
                WallpaperDownloadStateViewModel action = fragment.downloadState;
                int actionType = action.action;
                viewModel.state = action.version;
                viewModel.maxRetries = actionType;
                // The DownloadService is created on first use and reused afterwards.
                if (viewModel.downloadService == null) {
                    viewModel.downloadService = (DownloadService) x1_2.x().b();
                }

                // A previous call is cancelled only when s() is true and w() is false. In every
                // case downloadCall is then replaced by the new call.
                if (viewModel.downloadCall != null && viewModel.downloadCall.s() && !viewModel.downloadCall.w()) {
                    viewModel.downloadCall.cancel();
                }

                viewModel.downloadCall = viewModel.downloadService.download(fileUrl);
                // Target folder: <cacheDir>/Download/Pictures/temp, created if missing.
                File folder = new File(String.valueOf(viewModel.context.getCacheDir()) + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + Environment.DIRECTORY_PICTURES, "temp");
                folder.mkdirs();
                char marker = af.b_2.a;
                String fileName = null;

                if (fileUrl != null) {
                    int length = fileUrl.length();
                    for (int index = 0; index < length; index++) {
                        // A NUL character anywhere in the URL aborts with IllegalArgumentException
                        // before any file name is derived. By then downloadCall has already been
                        // replaced but not yet given its handler.
                        if (fileUrl.charAt(index) == '\0') {
                            throw new IllegalArgumentException("Null byte present in file/path name. There are no known legitimate use cases for such data, but several injection attacks may use it");
                        }
                    }

                    // The name is the text after the last / or \. For example, a/b/pic.jpg gives
                    // pic.jpg; with neither separator both lastIndexOf calls return -1, the max is
                    // -1, and the whole string is kept.
                    fileName = fileUrl.substring(Math.max(fileUrl.lastIndexOf('/'), fileUrl.lastIndexOf('\\')) + 1);
                }

                // A null fileUrl leaves fileName null, and new File with a null child throws
                // NullPointerException.
                viewModel.cacheFile = new File(folder, fileName);
                viewModel.cacheFile.getAbsolutePath();
                // Any earlier file with this name is deleted so that the new download starts from
                // nothing.
                if (viewModel.cacheFile.exists()) {
                    viewModel.cacheFile.delete();
                }

                // The request is handed a gallerystats Handler built with the view model and 1;
                // nothing here waits for it.
                viewModel.downloadCall.j(new app.gallerystats.Handler(viewModel, 1));
                return;
            }
            case 21: {
                // Below SDK 23 the styling block is skipped and only the ad handling below runs.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 23) {
                    TypedValue value = new TypedValue();
                    ImageDisplayFragment fragment = (ImageDisplayFragment) this.first;
                    Resources.Theme theme = fragment.mainActivity.getTheme();
                    // From SDK 26 the color comes from settingsSubTitleTextBackgroundColor; on SDK
                    // 23 to 25 it comes from navigationBarColorForAPILessThanO.
                    if (sdkInt >= 26) {
                        theme.resolveAttribute(R.attr.settingsSubTitleTextBackgroundColor, value, true);
                    } else {
                        theme.resolveAttribute(R.attr.navigationBarColorForAPILessThanO, value, true);
                    }

                    int color = value.data;
                    Window window = (Window) this.second;
                    window.setNavigationBarColor(color);
                    // The animation's start color is read from the activity's window after the new
                    // color has been set on the window in second. When both are the same window,
                    // it animates from the new color to itself.
                    int currentColor = fragment.Q().getWindow().getNavigationBarColor();
                    ValueAnimator animator = ValueAnimator.ofArgb(new int[]{currentColor, value.data});
                    animator.addUpdateListener(new d4.e_2(this, 5));
                    animator.start();
                    // The premium flag picks which system bar settings are applied. From SDK 30
                    // the b0_2 helpers are used instead of setSystemUiVisibility, and the insets
                    // call is skipped when the controller is null.
                    if (fragment.isPremium) {
                        if (sdkInt >= 30) {
                            b0_2.r(window);
                            WindowInsetsController insetsController = window.getInsetsController();
                            if (insetsController != null) {
                                b0_2.s(insetsController);
                            }
                        } else if (sdkInt >= 26) {
                            window.getDecorView().setSystemUiVisibility(14096);
                        } else {
                            window.getDecorView().setSystemUiVisibility(14080);
                        }
                    } else if (sdkInt >= 30) {
                        b0_2.r(window);
                    } else {
                        window.getDecorView().setSystemUiVisibility(5888);
                    }
                }

                ImageDisplayFragment displayFragment = (ImageDisplayFragment) this.first;
                BaseAdView bannerAdView = displayFragment.adView;
                // The banner is paused only if one exists.
                if (bannerAdView != null) {
                    bannerAdView.pause();
                }

                AdContainerHolder adHolder = displayFragment.adContainer;
                // Hiding the ad container, showing pendingDialog and starting the indeterminate
                // progress all depend on adContainer being non-null; with no container, none of
                // them happen.
                if (adHolder != null) {
                    ((FrameLayout) adHolder.container).setVisibility(8);
                    displayFragment.pendingDialog.show();
                    displayFragment.similarProgressBar.setIndeterminate(true);
                }

                return;
            }
            case 22: {
                try {
                    // This runs from case 23, with that runnable as first, so first.first is the
                    // ImageSetterFragment. IOException is printed and posts result 1, and the
                    // stream in second is closed afterwards.
                    if (Build.VERSION.SDK_INT >= 24) {
                        // From SDK 24 the stream goes through ef.m_2.r; older releases call
                        // WallpaperManager.setStream directly.
                        ef.m_2.r(WallpaperManager.getInstance(((ImageSetterFragment) ((DispatchRunnable) this.first).first).appContext), (InputStream) this.second);
                    } else {
                        WallpaperManager.getInstance(((ImageSetterFragment) ((DispatchRunnable) this.first).first).appContext).setStream((InputStream) this.second);
                    }
                    // When the kind 23 runnable's second is false, the result runnable is posted
                    // after the wallpaper call succeeds. A null second throws on unboxing.
                    if (!(boolean) ((DispatchRunnable) this.first).second) {
                        new Handler(Looper.getMainLooper())
                                .post(new WallpaperResultRunnable((DispatchRunnable) this.first, 0));
                    }
                } catch (IOException e) {
                    // The failure result 1 is posted whatever the kind 23 flag is.
                    e.printStackTrace();
                    new Handler(Looper.getMainLooper())
                            .post(new WallpaperResultRunnable((DispatchRunnable) this.first, 1));
                } finally {
                    // The stream is closed whatever the outcome. An exception other than
                    // IOException still leaves run() after this close.
                    try {
                        ((InputStream) this.second).close();
                    } catch (IOException ignored) {
                    }
                }
                return;
            }
            case 23: {
                try {
                    // Paths that begin with content: are opened through the content resolver; any
                    // other path is read as a local file.
                    InputStream imageStream = ((ImageSetterFragment) this.first).imagePath.startsWith("content:") ? ((ImageSetterFragment) this.first).appContext.getContentResolver().openInputStream(Uri.parse(((ImageSetterFragment) this.first).imagePath)) : new FileInputStream(((ImageSetterFragment) this.first).imagePath);
                    // The stream goes to a kind 22 runnable posted to the main looper, with this
                    // runnable as its first, and that runnable closes the stream when it finishes.
                    new Handler(Looper.getMainLooper())
                            .post(new DispatchRunnable(22, this, imageStream));

                } catch (IOException e) {
                    // If opening fails, result 1 is posted and no kind 22 runnable is created.
                    new Handler(Looper.getMainLooper())
                            .post(new WallpaperResultRunnable(this, 1));
                }

                // With second true, finishWallpaperSet runs at once, even after an open failure,
                // without waiting for the posted kind 22 work; when this runs on the main thread,
                // it comes first. A null second throws on unboxing.
                if ((boolean) this.second) {
                    ImageSetterFragment.finishWallpaperSet((ImageSetterFragment) this.first);
                }
                return;
            }
            case 24: {
                try {
                    // Mirrors kind 22 for the WallpaperSetterTask path, but uses ef.m_2.D from SDK
                    // 24 and always posts result 0 on success, with no flag to check.
                    if (Build.VERSION.SDK_INT >= 24) {
                        ef.m_2.D(WallpaperManager.getInstance(((WallpaperSetterTask) this.first).fragment.appContext), (InputStream) this.second);
                    } else {
                        WallpaperManager.getInstance(((WallpaperSetterTask) this.first).fragment.appContext).setStream((InputStream) this.second);
                    }
                    new Handler(Looper.getMainLooper()).post(new WallpaperResultTask((WallpaperSetterTask) this.first, 0));
                } catch (IOException e) {
                    e.printStackTrace();
                    new Handler(Looper.getMainLooper()).post(new WallpaperResultTask((WallpaperSetterTask) this.first, 1));
                } finally {
                    try {
                        ((InputStream) this.second).close();
                    } catch (IOException ignored) {
                    }
                }
                return;
            }
            case 25: {
                VideoDisplayUsingViewPager2Fragment fragment = (VideoDisplayUsingViewPager2Fragment) this.first;
                VideoPagerAdapter adapter = fragment.videoPagerAdapter;
                // A download is cancelled and the reference cleared only when s() is true and w()
                // is false; otherwise downloadTask stays as it is.
                if (adapter.downloadTask != null && adapter.downloadTask.s() && !adapter.downloadTask.w()) {
                    adapter.downloadTask.cancel();
                    adapter.downloadTask = null;
                }

                // The navigation bar styling matches kind 21, but reads isPremiumUser and passes 6
                // to the animator listener.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 23) {
                    TypedValue value = new TypedValue();
                    Resources.Theme theme = fragment.mainActivity.getTheme();
                    if (sdkInt >= 26) {
                        theme.resolveAttribute(R.attr.settingsSubTitleTextBackgroundColor, value, true);
                    } else {
                        theme.resolveAttribute(R.attr.navigationBarColorForAPILessThanO, value, true);
                    }

                    int color = value.data;
                    Window window = (Window) this.second;
                    window.setNavigationBarColor(color);
                    int currentColor = fragment.Q().getWindow().getNavigationBarColor();
                    ValueAnimator animator = ValueAnimator.ofArgb(new int[]{currentColor, value.data});
                    animator.addUpdateListener(new d4.e_2(this, 6));
                    animator.start();
                    if (fragment.isPremiumUser) {
                        if (sdkInt >= 30) {
                            b0_2.r(window);
                            WindowInsetsController insetsController = window.getInsetsController();
                            if (insetsController != null) {
                                b0_2.s(insetsController);
                            }
                        } else if (sdkInt >= 26) {
                            window.getDecorView().setSystemUiVisibility(14096);
                        } else {
                            window.getDecorView().setSystemUiVisibility(14080);
                        }
                    } else if (sdkInt >= 30) {
                        b0_2.r(window);
                    } else {
                        window.getDecorView().setSystemUiVisibility(5888);
                    }
                }

                // downloadDialog is shown on every SDK level, after the styling.
                fragment.downloadDialog.show();
                return;
            }
            case 26: {
                try {
                    // This kind uses the fragment's MainActivity as the context and scrolls the
                    // recycler inside gridBinding.
                    MainActivity mainActivity = ((GridVideosObserver) first).fragment.mainActivity;
                    d0_2 smoothScroller = new d0_2(this, mainActivity, 10);
                    smoothScroller.a = (Integer) this.second;
                    ((GridVideosObserver) first).fragment.gridBinding.recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                } catch (Exception e) {
                }
                return;
            }
            case 27: {
                q7.f_2 bottomSheetDialog = (q7.f_2) this.second;
                bottomSheetDialog.j().setState(3);
                bottomSheetDialog.create();
                bottomSheetDialog.show();
                return;
            }
            case 28: {
                try {
                    Context context = ((HomeGridObserver) this.first).fragment.R();
                    // Same pattern as kind 13, applied to the home grid fragment's list.
                    d0_2 smoothScroller = new d0_2(this, context, 12);
                    smoothScroller.a = (Integer) this.second;
                    ((HomeGridObserver) this.first).fragment.recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                } catch (Exception e) {
                }
                return;
            }
            default: {
                // Reached by any value not matched above, including 29. It repeats kind 14 on the
                // dialog in second.
                q7.f_2 bottomSheetDialog = (q7.f_2) this.second;
                bottomSheetDialog.j().setState(3);
                bottomSheetDialog.create();
                bottomSheetDialog.show();
                return;
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 3: {
                // Only kind 3 gets a custom description, built from the class's simple name.
                // valueHolder is linked after helper.c and then becomes helper.c, with the
                // registration from first stored in its b field.
                m8.g_2 helper = new m8.g_2(DispatchRunnable.class.getSimpleName());
                v5_2 registration = (v5_2) first;
                g7.j_2 valueHolder = new g7.j_2(1);
                helper.c.c = valueHolder;
                helper.c = valueHolder;
                valueHolder.b = registration;
                return helper.toString();
            }
            default:
                // Every other kind uses Object's default text of class name and hash.
                return super.toString();
        }
    }
}
