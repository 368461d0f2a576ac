package app.render;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ProgressBar;

import com.ralvaza.wallpaper.awcservice.receiver.AutoWallpaperChanger_Receiver;
import com.ralvaza.wallpaper.fragments.welcomescreens.SplashScreenFragment;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.models.SetParamModel;
import com.ralvaza.wallpaper.utils.AppConstants;

import ef.i_2;
import ef.l_2;
import ef.u0_2;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import java.util.Random;

/**
 * Server callbacks. 1: the changer's images of a category (first = receiver, second = category id):
 * one of them becomes the next wallpaper, none or a failure retries in 10 s. 2: the splash data
 * (first = SplashScreenFragment, second = its preferences editor): a newer db_version than the one
 * stored under key2000 reloads the images, then the splash moves on.
 */
public final class FutureCallbackDispatcher implements l_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public FutureCallbackDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void b(i_2 call, Throwable error) {
        switch (this.kind) {
            case 1:
                retryLater((AutoWallpaperChanger_Receiver) this.first);
                return;
            case 2:
                // A cancelled request was dropped by the timeout or by onDestroyView, which carry on
                // themselves.
                if (!call.isCanceled()) {
                    finishSplash((SplashScreenFragment) this.first, (SharedPreferences.Editor) this.second, false);
                }
                return;
            default:
        }
    }

    @Override
    public final void e(i_2 call, u0_2 response) {
        switch (this.kind) {
            case 1: {
                AutoWallpaperChanger_Receiver receiver = (AutoWallpaperChanger_Receiver) this.first;
                List images = response.a.b() ? (List) response.b : null;
                if (images == null || images.isEmpty()) {
                    retryLater(receiver);
                    return;
                }
                receiver.query = ((GalleryModel) images.get(new Random().nextInt(images.size()))).getId();
                receiver.loadNextWallpaper();
                return;
            }
            case 2: {
                SplashScreenFragment fragment = (SplashScreenFragment) this.first;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.second;
                boolean newData = false;
                if (response.a.b() && response.b != null) {
                    int version = ((SetParamModel) response.b).getDb_version();
                    newData = version > fragment.activity.prefs.getInt(AppConstants.key2000, -1);
                    editor.putInt(AppConstants.key2000, version);
                }
                finishSplash(fragment, editor, newData);
                return;
            }
            default:
        }
    }

    private static void retryLater(AutoWallpaperChanger_Receiver receiver) {
        receiver.loading = false;
        receiver.retryHandler.removeCallbacksAndMessages(null);
        receiver.retryHandler.postDelayed(receiver.retryTask, 10000L);
    }

    /** The check is done: stamps key2001 / key2002, stops the timeout and the progress bar, moves on. */
    private static void finishSplash(SplashScreenFragment fragment, SharedPreferences.Editor editor, boolean newData) {
        fragment.timeoutHandler.removeCallbacks(fragment.timeoutRunnable);
        String now = LocalDateTime.now(ZoneId.systemDefault()).toString();
        editor.putString(AppConstants.key2001, now);
        editor.putString(AppConstants.key2002, now);
        editor.apply();
        if (fragment.binding != null) {
            ((ProgressBar) fragment.binding.d).setVisibility(View.GONE);
        }
        fragment.continueToNextScreen(newData);
        fragment.scheduleNavigation();
    }
}
