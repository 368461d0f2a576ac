/*
 * Packs a kind number and a payload object into one Runnable; run() switches on the kind, casts
 * the payload to the type that branch expects and calls a fragment action. The actions include
 * opening a gallery, favorites or search results, applying a filter, loading a preview, setting a
 * wallpaper, navigating and restyling the window. Several pairs of kinds (1 and 2, 3 and 4, 5 and
 * 6, 7 and 8, 14 and 15, 18 and 19, 28 and the default) reach the same fragment method from two
 * payload types, reading the position and flag from differently named fields. An instance keeps no
 * state beyond its two final fields, and each run reads the fragment's state at the moment it
 * executes. That is why several branches first check that the fragment is ready, attached, not
 * being removed or has the views they touch.
 */
package app.deferred;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.m_2;
import com.google.android.gms.internal.measurement.v5_2;
import com.google.android.material.textfield.TextInputEditText;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.fragments.CategoryGridFragment;
import com.ralvaza.wallpaper.fragments.FavoritesFragment;
import com.ralvaza.wallpaper.fragments.SearchedViewFragment;
import com.ralvaza.wallpaper.fragments.imagescreens.FiltersFragment;
import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;
import com.ralvaza.wallpaper.fragments.imagescreens.ImageSetterFragment;
import com.ralvaza.wallpaper.fragments.mainscreens.GridVideosFragment;
import com.ralvaza.wallpaper.models.live.GalleryVideosModel;
import com.ralvaza.wallpaper.utils.ImageFilterType;

import app.animation.WindowColorListener;
import app.arguments.ImageDisplayArgs;
import app.background.AdEventHandler;
import app.cache.CacheStrategy;
import app.decode.BitmapFormat;
import app.filters.ImageFilterTask;
import app.grid.ActionCallback;
import app.imagedisplay.DismissClickListener;
import app.imagedisplay.FilterToggleTask;
import app.imagedisplay.GlideLoadTask;
import app.imagedisplay.ImageDisplayAdCallback;
import app.imagedisplay.ImageDisplayAdListener;
import app.imagedisplay.ImageDisplayDismissListener;
import app.imagedisplay.ImageFadeListener;
import app.imagedisplay.ImageSearchTask;
import app.imagedisplay.PanelSlideCallback;
import app.imagedisplay.PermissionResultListener;
import app.livevideo.listener.DialogDismissListener;
import app.livevideo.listener.VideoControlsClickListener;
import app.livevideo.listener.VideoDismissListener;
import app.runnables.DispatchRunnable;
import app.snackbar.SnackbarHelper;
import app.storage.StorageDirs;
import app.transition.FragmentTransitionBuilder;
import app.wallpaper.callbacks.AdCallback;
import app.wallpaper.callbacks.CategoryMenuListener;
import app.wallpaper.callbacks.ClickableLinkSpan;
import app.wallpaper.callbacks.FavoritesActionListener;
import app.wallpaper.callbacks.FullScreenAdCallback;
import app.wallpaper.callbacks.SearchInterstitialListener;
import app.widget.AdEventRouter;

import java.io.File;

/**
 * Runs one of several deferred UI actions; {@code _kind} selects the action and
 * {@code _payload} carries the object it works on.
 */
public final class DeferredTaskRunnable implements Runnable {

    /**
     * Picks the branch in run(); values 0 to 28 have their own case, and any other value falls
     * into the default branch.
     */
    public final int _kind;
    /**
     * Object the chosen branch works on; its runtime type must match the type that branch casts it
     * to, or run() throws ClassCastException, except in branch 0, whose errors are swallowed.
     */
    public final Object _payload;

    /**
     * Arguments come payload first, then kind; both fields are final, so one instance always
     * performs the same action on the same object.
     */
    public DeferredTaskRunnable(Object payload, int kind) {
        _payload = payload;
        _kind = kind;
    }

    @Override
    public final void run() {
        switch (_kind) {
            case 0: {
                // The whole branch sits in a try block whose catch discards any exception, so a
                // bad cast, a missing element or an out-of-range position ends the run with
                // nothing reported.
                try {
                    DispatchRunnable event = (DispatchRunnable) _payload;
                    // The payload's first element holds the adapter as primary, the target video
                    // id as secondary and a view holder as context. Nothing happens when the
                    // adapter has no list, an empty list or no current holder, or when the id is
                    // null.
                    if (((VideoPagerAdapter) ((VideoLoadCallback) event.first).primary).videos == null || ((VideoPagerAdapter) ((VideoLoadCallback) event.first).primary).videos.size() <= 0 || ((VideoPagerAdapter) ((VideoLoadCallback) event.first).primary).currentHolder == null || (String) ((VideoLoadCallback) event.first).secondary == null) {
                        // No operation needed
                    } else {
                        ((VideoPagerAdapter) ((VideoLoadCallback) event.first).primary).pendingVideoId = "";
                        // pendingVideoId is cleared before the comparison, so it ends up empty
                        // even when the video at the current holder's position turns out not to
                        // match the id.
                        if (((GalleryVideosModel) ((VideoPagerAdapter) ((VideoLoadCallback) event.first).primary).videos.get(((VideoPagerAdapter) ((VideoLoadCallback) event.first).primary).currentHolder.getPosition())).getId().equals((String) ((VideoLoadCallback) event.first).secondary)) {
                            ((VideoPagerAdapter) ((VideoLoadCallback) event.first).primary).downloadVideo(((VideoPagerAdapter) ((VideoLoadCallback) event.first).primary).currentHolder, ((GalleryVideosModel) ((VideoPagerAdapter) ((VideoLoadCallback) event.first).primary).videos.get(((VideoPagerAdapter) ((VideoLoadCallback) event.first).primary).currentHolder.getPosition())).getId());
                            // After the matched video is downloaded, the item after the context
                            // holder's position is also started when it exists: with 5 videos and
                            // position 3, 5 > 4 starts item 4; with position 4, 5 > 5 fails and
                            // nothing more starts.
                            if (((VideoPagerAdapter) ((VideoLoadCallback) event.first).primary).videos.size() > ((VideoViewHolder) ((VideoLoadCallback) event.first).context).getPosition() + 1) {
                                ((VideoPagerAdapter) ((VideoLoadCallback) event.first).primary).startDownload(((VideoViewHolder) ((VideoLoadCallback) event.first).context), ((GalleryVideosModel) ((VideoPagerAdapter) ((VideoLoadCallback) event.first).primary).videos.get(((VideoViewHolder) ((VideoLoadCallback) event.first).context).getPosition() + 1)).getId());
                            }
                        }
                    }
                } catch (Exception e) {
                }
                break;
            }
            case 1: {
                AdCallback cb = (AdCallback) _payload;
                // The owner field holds the listener whose fragment opens the gallery at the
                // stored position with the stored load flag.
                CategoryGridFragment.openGallery(((CategoryMenuListener) cb.owner).fragment, cb.position, cb.loadFlag);
                break;
            }
            case 2: {
                AdEventRouter adRouterWrapper = (AdEventRouter) _payload;
                // Same gallery call as branch 1, reached from an AdEventRouter, which keeps the
                // listener in extra, the position in index and the flag as a Boolean in payload.
                CategoryGridFragment.openGallery(((CategoryMenuListener) adRouterWrapper.extra).fragment, adRouterWrapper.index, (Boolean) adRouterWrapper.payload);
                break;
            }
            case 3: {
                AdCallback cb = (AdCallback) _payload;
                // Favorites counterpart of branch 1, with the listener taken from the callback's
                // owner.
                FavoritesFragment.showFavoriteWallpapers(((FavoritesActionListener) cb.owner).fragment, cb.position, cb.loadFlag);
                break;
            }
            case 4: {
                AdEventRouter adRouterWrapper = (AdEventRouter) _payload;
                // Same favorites call as branch 3, with fields read from an AdEventRouter as in
                // branch 2.
                FavoritesFragment.showFavoriteWallpapers(((FavoritesActionListener) adRouterWrapper.extra).fragment, adRouterWrapper.index, (Boolean) adRouterWrapper.payload);
                break;
            }
            case 5: {
                FullScreenAdCallback res = (FullScreenAdCallback) _payload;
                // Opens the video display for the stored position; branch 6 makes the same call
                // from an AdEventHandler, whose position field is named count.
                FavoritesFragment.openVideoDisplay(((FavoritesActionListener) res.owner).fragment, res.position);
                break;
            }
            case 6: {
                AdEventHandler ev = (AdEventHandler) _payload;
                FavoritesFragment.openVideoDisplay(((FavoritesActionListener) ev.target).fragment, ev.count);
                break;
            }
            case 7: {
                AdCallback cb = (AdCallback) _payload;
                // Search-results counterpart of branches 1 and 3; branch 8 makes the same call
                // from an AdEventRouter.
                SearchedViewFragment.openSearchResults(((SearchInterstitialListener) cb.owner).fragment, cb.position, cb.loadFlag);
                break;
            }
            case 8: {
                AdEventRouter adRouterWrapper = (AdEventRouter) _payload;
                SearchedViewFragment.openSearchResults(((SearchInterstitialListener) adRouterWrapper.extra).fragment, adRouterWrapper.index, (Boolean) adRouterWrapper.payload);
                break;
            }
            case 9: {
                ClickableLinkSpan span = (ClickableLinkSpan) _payload;
                SearchedViewFragment fragment = (SearchedViewFragment) span.fragment;
                // The search only runs while the fragment is ready, attached and not being
                // removed, and an empty url leaves the input untouched. The text is written into
                // the input first, then runSearch() is called.
                if (fragment.isReady() && fragment.isAttached() && !fragment.isRemoving) {
                    String query = span.url;
                    if (!query.isEmpty()) {
                        ((TextInputEditText) fragment.binding.searchInput).setText(query);
                        fragment.runSearch();
                    }
                }
                break;
            }
            case 10: {
                FilterToggleTask ev = (FilterToggleTask) _payload;
                // With the toggle enabled, the stored intensity is scaled by 255 and saved with
                // FALSE, so an intensity of 0.4 passes 102.0; otherwise the activity's app
                // settings are opened.
                if (ev.enabled) {
                    ((FiltersFragment) ev.owner).applyIntensityAndSave(((FiltersFragment) ev.owner).intensity * 255.0f, Boolean.FALSE);
                } else {
                    ((FiltersFragment) ev.owner).activity.openAppSettings();
                }
                break;
            }
            case 11: {
                ImageFilterTask response = (ImageFilterTask) _payload;
                // Every view, the adapter and the compare bitmap must exist and the bitmap must
                // not be recycled; if any check fails, nothing changes, including the adapter's
                // selected flag, which is otherwise cleared at the end.
                if (((FiltersFragment) response.fragment).binding != null && ((FiltersFragment) response.fragment).filterImage != null && ((FiltersFragment) response.fragment).filtersAdapter != null && ((FiltersFragment) response.fragment).intensitySeekBar != null && ((FiltersFragment) response.fragment).compareBitmap != null && !((FiltersFragment) response.fragment).compareBitmap.isRecycled()) {
                    // A set flag puts the binding's seek bar at 100 before the compare bitmap is
                    // shown.
                    if ((Boolean) response.flag) {
                        ((SeekBar) ((FiltersFragment) response.fragment).binding.intensitySeekBar).setProgress(100);
                    }
                    ((FiltersFragment) response.fragment).filterImage.setImageBitmap(((FiltersFragment) response.fragment).compareBitmap);
                    if (((FiltersFragment) response.fragment).filterImage.getVisibility() == View.GONE) {
                        ((FiltersFragment) response.fragment).filterImage.setVisibility(View.VISIBLE);
                        // The fade target is 1.0 when the flag is set, otherwise progress over max
                        // computed in float, so progress 30 of max 60 gives 0.5 instead of the 0
                        // that integer division would give.
                        float f = (Boolean) response.flag ? 1.0f : (float) ((FiltersFragment) response.fragment).intensitySeekBar.getProgress() / ((FiltersFragment) response.fragment).intensitySeekBar.getMax();
                        ((FiltersFragment) response.fragment).filterImage.animate().alpha(f).setDuration(150L).setListener(new ImageFadeListener(this, 0));
                    }
                    // Choosing the original filter fades the overlay image to alpha 0 over the
                    // same 150 ms, with listener variant 1 instead of the 0 used for fading in.
                    if (((ImageFilterType) response.filterType) == ImageFilterType.ORIGINAL) {
                        ((FiltersFragment) response.fragment).filterImage.animate().alpha(0f).setDuration(150L).setListener(new ImageFadeListener(this, 1));
                    }
                    ((FiltersFragment) response.fragment).filtersAdapter.selected = false;
                }
                break;
            }
            case 12: {
                GlideLoadTask next = (GlideLoadTask) _payload;
                if (next.fragment.isReady()) {
                    // Only runs once the fragment reports isReady(); the request is built from the
                    // task's context and the fragment's imagePath and is then passed, together
                    // with itself, to the call that takes the fragment's loadListener.
                    m_2<Bitmap> builder = com.bumptech.glide.b_2.g(next.context).k().I(next.fragment.imagePath).b().o(com.bumptech.glide.g_2.IMMEDIATE).g().f(CacheStrategy.PREVIEW).n(100, 100).h(BitmapFormat.PREFER_ARGB_8888).e();
                    builder.G(next.fragment.loadListener, builder);
                }
                break;
            }
            case 13: {
                // Shows a fixed confirmation message in the fragment's coordinator layout; the
                // helper returns the message object, which is shown right away.
                SnackbarHelper.showMessage((CoordinatorLayout) ((FiltersFragment) _payload).binding.coordinatorLayout, "Successfully Saved!", -1).show();
                break;
            }
            case 14: {
                ImageDisplayAdCallback listener = (ImageDisplayAdCallback) _payload;
                // Forwards the stored request code, label and flag to the fragment's ad result
                // handler; branch 15 does the same from ImageDisplayArgs, casting the label and
                // flag from their stored types.
                ImageDisplayFragment.handleAdResult(listener.owner.fragment, listener.requestCode, listener.label, listener.flag);
                break;
            }
            case 15: {
                ImageDisplayArgs callback = (ImageDisplayArgs) _payload;
                ImageDisplayFragment.handleAdResult(((ImageDisplayAdListener) callback.owner).fragment, callback.requestCode, (String) callback.label, (Boolean) callback.flag);
                break;
            }
            case 16: {
                PanelSlideCallback listener = (PanelSlideCallback) _payload;
                // The bottom sheet is set to state 4 unless the view model already records state 3
                // or the fragment has no sheet.
                if (listener.fragment.viewModel.sheetState != 3 && listener.fragment.bottomSheet != null) {
                    listener.fragment.bottomSheet.setState(4);
                }
                break;
            }
            case 17: {
                ImageDisplayDismissListener listener = (ImageDisplayDismissListener) _payload;
                // Premium images skip this; otherwise the ad container is made visible and the ad
                // view resumed, each only if it exists.
                if (!listener.fragment.isPremiumImage) {
                    if (listener.fragment.adContainer != null) {
                        ((FrameLayout) listener.fragment.adContainer.container).setVisibility(View.VISIBLE);
                    }
                    if (listener.fragment.adView != null) {
                        listener.fragment.adView.resume();
                    }
                }
                break;
            }
            case 18: {
                // Sets the wallpaper from the file in field b, with the fragment in c; branch 19
                // does the same from another payload type that keeps the fragment in b and the
                // file in c.
                com.google.ads.mediation.d_2 cb = (com.google.ads.mediation.d_2) _payload;
                ((ImageDisplayFragment) cb.c).setWallpaperFromFile((File) cb.b);
                break;
            }
            case 19: {
                v5_2 cb = (v5_2) _payload;
                ((ImageDisplayFragment) cb.b).setWallpaperFromFile((File) cb.c);
                break;
            }
            case 20: {
                // Sends the fragment back through its check-and-download step.
                PermissionResultListener listener = (PermissionResultListener) _payload;
                ((ImageDisplayFragment) listener.target).checkAndDownload();
                break;
            }
            case 21: {
                FilterToggleTask event = (FilterToggleTask) _payload;
                // Same toggle shape as branch 10: enabled asks for storage permission, disabled
                // opens the app settings through the activity.
                if (event.enabled) {
                    ((ImageDisplayFragment) event.owner).requestStoragePermission();
                } else {
                    ((ImageDisplayFragment) event.owner).mainActivity.openAppSettings();
                }
                break;
            }
            case 22: {
                ImageDisplayDismissListener listener = (ImageDisplayDismissListener) _payload;
                // The flag is set before the request, so the ad gate treats it as asked already.
                listener.fragment.permissionAsked = true;
                listener.fragment.requestStoragePermission();
                break;
            }
            case 23: {
                ImageSearchTask result = (ImageSearchTask) _payload;
                // Navigation happens only while the fragment is ready, attached and not being
                // removed; the text goes to the search screen under the key "searchTerm".
                if (result.fragment.isReady() && result.fragment.isAttached() && !result.fragment.isRemoving) {
                    String query = result.text;
                    // The same fade in and fade out pair is used for forward and back transitions.
                    FragmentTransitionBuilder builder = new FragmentTransitionBuilder();
                    builder.enterAnimId = android.R.anim.fade_in;
                    builder.exitAnimId = android.R.anim.fade_out;
                    builder.popEnterAnimId = android.R.anim.fade_in;
                    builder.popExitAnimId = android.R.anim.fade_out;
                    Bundle b = new Bundle();
                    b.putString("searchTerm", query);
                    result.fragment.navController.navigate(R.id.searchViewFragment, b, builder.build());
                }
                break;
            }
            case 24: {
                // The setter's secondary dialog is dismissed first, whichever result is shown
                // afterwards.
                DismissClickListener listener = (DismissClickListener) _payload;
                ((ImageSetterFragment) listener.dialogHolder.target).secondaryTask.dismiss();
                // Argument 1 shows a FALSE result, 2 shows the loading state, and any other value
                // shows a TRUE result.
                if (listener.dialogHolder.argument == 1) {
                    ImageSetterFragment.showResult((ImageSetterFragment) listener.dialogHolder.target, Boolean.FALSE);
                } else if (listener.dialogHolder.argument == 2) {
                    ImageSetterFragment.showLoading((ImageSetterFragment) listener.dialogHolder.target);
                } else {
                    ImageSetterFragment.showResult((ImageSetterFragment) listener.dialogHolder.target, Boolean.TRUE);
                }
                break;
            }
            case 25: {
                // Forward navigation slides in from the right and out to the left, back navigation
                // reverses it, and the settings screen gets no arguments.
                FragmentTransitionBuilder builder = new FragmentTransitionBuilder();
                builder.enterAnimId = R.anim.slide_in_right;
                builder.exitAnimId = R.anim.slide_out_left;
                builder.popEnterAnimId = R.anim.slide_in_left;
                builder.popExitAnimId = R.anim.slide_out_right;
                ((VideoControlsClickListener) _payload).fragment.mainActivity.navController.navigate(R.id.AWCSettingsFragment, null, builder.build());
                break;
            }
            case 26: {
                VideoDismissListener listener = (VideoDismissListener) _payload;
                // Skips the color change unless the binding and activity exist and the fragment is
                // ready, not being removed and not detached.
                if (listener.fragment.binding != null && listener.fragment.mainActivity != null && listener.fragment.isReady() && !listener.fragment.isRemoving && !listener.fragment.detached) {
                    Window window = listener.fragment.mainActivity.getWindow();
                    TypedValue typedValue = new TypedValue();
                    Resources.Theme theme = listener.fragment.mainActivity.getTheme();
                    // API 26 and later read translucentColor, earlier levels read the fallback
                    // attribute; resolveRefs true follows references so typedValue.data holds the
                    // resolved value.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        theme.resolveAttribute(R.attr.translucentColor, typedValue, true);
                    } else {
                        theme.resolveAttribute(R.attr.navigationBarColorForAPILessThanO, typedValue, true);
                    }
                    // Animates from the window's current navigation bar color to the resolved one,
                    // interpolating each ARGB channel; WindowColorListener variant 3 receives
                    // every update along with the window.
                    ValueAnimator animator = ValueAnimator.ofArgb(window.getNavigationBarColor(), typedValue.data);
                    animator.addUpdateListener(new WindowColorListener(3, this, window));
                    animator.start();
                }
                break;
            }
            case 27: {
                DialogDismissListener listener = (DialogDismissListener) _payload;
                // Dismisses the helper, sets the window's dim amount to 0.5, then clears the
                // storage cache for the activity, in that order.
                listener.owner.fragment.adHelper.dismiss();
                listener.owner.fragment.mainActivity.getWindow().setDimAmount(0.5f);
                StorageDirs.clearCache(listener.owner.fragment.mainActivity);
                break;
            }
            case 28: {
                FullScreenAdCallback res = (FullScreenAdCallback) _payload;
                // Opens the video display from the grid fragment at the stored position.
                GridVideosFragment.navigateToVideoDisplay((GridVideosFragment) ((ActionCallback) res.owner).fragment, res.position);
                break;
            }
            default: {
                // Any kind without its own case lands here, so the payload must be an
                // AdEventHandler; it makes the same call as branch 28, with the position read from
                // count.
                AdEventHandler ev = (AdEventHandler) _payload;
                GridVideosFragment.navigateToVideoDisplay((GridVideosFragment) ((ActionCallback) ev.target).fragment, ev.count);
                break;
            }
        }
    }
}
