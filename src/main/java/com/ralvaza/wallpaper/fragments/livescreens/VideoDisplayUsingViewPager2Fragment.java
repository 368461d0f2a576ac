package com.ralvaza.wallpaper.fragments.livescreens;

import callbacks.ActionCallback;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.q0_2;
import androidx.viewpager2.widget.ViewPager2;

import c7.c0_2;
import device.StorageUtils;

import com.google.android.gms.internal.ads.ha0;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.live.GalleryVideosModel;
import com.ralvaza.wallpaper.utils.AppConstants;
import com.ralvaza.wallpaper.utils.ThemePreferences;
import com.ralvaza.wallpaper.utils.WallpaperUtils;
import com.ralvaza.wallpaper.viewmodels.gridscreens.FavoritesViewModel;

import messages.SnackbarHelper;

import text.StringHelper;

import tasks.Cancellable;

import network.ApiClient;

import api.DownloadService;

import storage.CryptoKeys;
import storage.FileCipher;
import storage.PrefKeys;
import storage.StorageDirs;

import app.fragment.BackPressedCallback;
import app.fragment.FragmentObserver;
import app.fragment.z_2;

import g.c_2;

import hashing.HashUtil;

import app.analytics.WallpaperHelper;

import wallpaper.prompt.PromptViewModel;

import crash.CrashReporter;

import navigation.NavFinder;

import player.VideoPlayer;

import pager.ImageSetterOption;
import pager.PageChangeCallback;

import app.ui.widget.AnimatorEndListener;

import app.runnables.DispatchRunnable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.deferred.VideoPagerAdapter;

import download.DownloadViewModel;

import o1.j0_2;
import o1.x_2;

import app.livevideo.listener.DialogShowRunnable;
import app.livevideo.listener.InterstitialAdListener;
import app.livevideo.listener.RewardedAdCallback;
import app.livevideo.listener.SpeedSeekBarListener;
import app.livevideo.listener.VideoActionRunnable;
import app.livevideo.listener.VideoControlsClickListener;
import app.livevideo.listener.VideoDialogClickListener;
import app.livevideo.listener.VideoDismissListener;
import app.livevideo.listener.VideoDisplayArgs;

import q7.f_2;

public class VideoDisplayUsingViewPager2Fragment extends z_2 {

    /**
     * Text and card of the unlock dialog's watch-ad button; they stay null until setWallpaper
     * opens that dialog, and updateWatchAdButton does nothing while either is null.
     */
    public TextView watchAdText;
    /**
     * Progress widgets of the download dialog; downloadVideo assigns them each time it builds a
     * new dialog.
     */
    public ProgressBar downloadProgressBar;
    public TextView percentageText;
    public CardView watchAdCard;

    /**
     * Videos paged by the adapter; N copies them from the DownloadViewModel, and both N and
     * handleBackPress replace an empty or too short list with a single placeholder entry that has
     * an empty id.
     */
    public ArrayList<GalleryVideosModel> videoList = new ArrayList<>();
    public RelativeLayout rootLayout;
    public FavoritesViewModel gridViewModel = null;
    public DownloadViewModel downloadViewModel = null;
    public x_2 navController = null;
    /**
     * Starts at -1; handleBackPress raises any value below DEFAULT_INDEX to DEFAULT_INDEX before
     * using it as a list index.
     */
    public int currentIndex = -1;
    public MainActivity mainActivity;
    public ha0 binding;
    public ViewPager2 viewPager;
    /**
     * Set in N from ThemePreferences.isKnownTheme() for the current activity.
     */
    public boolean isPremiumUser = false;
    /**
     * Lower bound for pager positions and for currentIndex; the static block sets it to 0.
     */
    public static final int DEFAULT_INDEX;
    /**
     * Cleared of all pending callbacks and set to null in M, so it is not usable after that point.
     */
    public Handler loadHandler = new Handler(Looper.getMainLooper());
    public Dialog downloadDialog;
    public VideoPagerAdapter videoPagerAdapter;
    public CardView speedContainer;


    // Animation Duration for the Container
    private static final long ANIMATION_DURATION = 200;
    /**
     * While true, hideSpeedContainer leaves the speed container as it is.
     */
    public boolean isAdDisplayed = false;
    public f_2 adHelper;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final VideoActionRunnable hideDialogRunnable = new VideoActionRunnable(this, 0);


    /**
     * Registered on the activity's LevelPlay interstitial in N.
     */
    public final InterstitialAdListener interstitialListener = new InterstitialAdListener(this, 0);


    public final RewardedAdCallback wallpaperAction = new RewardedAdCallback(this, 0);


    /**
     * Holds the single pending unlock-dialog timeout; setWallpaper posts it, and
     * updateWatchAdButton and D remove it.
     */
    public final Handler adHandler = new Handler(Looper.getMainLooper());
    public final VideoActionRunnable adTimeoutRunnable = new VideoActionRunnable(this, 2);

    static {
        DEFAULT_INDEX = 0;
        WallpaperUtils.decode(new int[]{688, 840, 800, 808, 888, 544, 840, 920, 896, 864, 776, 968});
    }

    /**
     * Inflates the pager layout and looks up each child view in turn, nesting one null check per
     * view. id is updated before every lookup, so when a lookup returns null the thrown exception
     * names the resource of the view that was missing. For example, if the seek bar is absent, id
     * holds seekbar_live_speed and the message ends with that resource name. Only when every
     * lookup succeeds is the binding built and the root RelativeLayout stored and returned.
     */
    @Override
    public final View B(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.fragment_video_display_with_view_pager, viewGroup, false);
        int id = R.id.img_favorite;
        ImageView fav = (ImageView) c0_2.d(root, id);
        if (fav != null) {
            id = R.id.img_settings;
            ImageView autoScroll = (ImageView) c0_2.d(root, id);
            if (autoScroll != null) {
                id = R.id.live_wallpaper_speed_container;
                CardView speedContainer = (CardView) c0_2.d(root, id);
                if (speedContainer != null) {
                    id = R.id.seekbar_live_speed;
                    SeekBar speedSeekBar = (SeekBar) c0_2.d(root, id);
                    if (speedSeekBar != null) {
                        id = R.id.snack_bar_container_coordinator;
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) c0_2.d(root, id);
                        if (coordinatorLayout != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) c0_2.d(root, id);
                            if (toolbar != null) {
                                id = R.id.toolbar_container;
                                LinearLayout linearLayout = (LinearLayout) c0_2.d(root, id);
                                if (linearLayout != null) {
                                    id = R.id.video_speed_reset;
                                    ImageView speedResetImg = (ImageView) c0_2.d(root, id);
                                    if (speedResetImg != null) {
                                        id = R.id.view_pager_favorite;
                                        CardView favoriteContainer = (CardView) c0_2.d(root, id);
                                        if (favoriteContainer != null) {
                                            id = R.id.view_pager_set_wallpaper;
                                            CardView bottomWatchAdButton = (CardView) c0_2.d(root, id);
                                            if (bottomWatchAdButton != null) {
                                                id = R.id.view_pager_speed_btn;
                                                CardView bottomSpeedBtnContainer = (CardView) c0_2.d(root, id);
                                                if (bottomSpeedBtnContainer != null) {
                                                    id = R.id.view_pager_speed_btn_icon;
                                                    ImageView bottomSpeedBtnIcon = (ImageView) c0_2.d(root, id);
                                                    if (bottomSpeedBtnIcon != null) {
                                                        id = R.id.view_pager_video;
                                                        ViewPager2 wallpaperViewPager = (ViewPager2) c0_2.d(root, id);
                                                        if (wallpaperViewPager != null) {
                                                            id = R.id.view_video_speed_left_text;
                                                            TextView speedText = (TextView) c0_2.d(root, id);
                                                            if (speedText != null) {
                                                                this.binding = new ha0(
                                                                        (RelativeLayout) root,
                                                                        fav,
                                                                        autoScroll,
                                                                        speedContainer,
                                                                        speedSeekBar,
                                                                        coordinatorLayout,
                                                                        toolbar,
                                                                        linearLayout,
                                                                        speedResetImg,
                                                                        favoriteContainer,
                                                                        bottomWatchAdButton,
                                                                        bottomSpeedBtnContainer,
                                                                        bottomSpeedBtnIcon,
                                                                        wallpaperViewPager,
                                                                        speedText);
                                                                this.rootLayout = (RelativeLayout) root;

                                                                return this.rootLayout;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void A(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {

    }


    /**
     * Only the toolbar's home (up) item is handled; it goes through the same path as the system
     * back button.
     */
    @Override
    public final void H(@NonNull MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home)
            handleBackPress();
    }

    /**
     * Clears the Glide requests for this fragment's context, ignoring any failure, then drops
     * every pending callback on loadHandler so delayed loads cannot run after this point.
     */
    @Override
    public final void M() {
        super.M();
        try {
            com.bumptech.glide.b_2.b(i()).a();
        } catch (Exception ignored) {
        }
        if (loadHandler != null) {
            loadHandler.removeCallbacksAndMessages(null);
            loadHandler = null;
        }
    }


    /**
     * Drops the activity reference; later code that reads mainActivity depends on N having set it
     * again.
     */
    @Override
    public final void C() {
        super.C();
        mainActivity = null;
    }

    /**
     * Removes temporary storage for the activity and cancels the unlock-dialog timeout, together
     * with any other message on adHandler, before the superclass call.
     */
    @Override
    public final void D() {
        StorageDirs.cleanUp(mainActivity, null);
        adHandler.removeCallbacks(adTimeoutRunnable);
        adHandler.removeCallbacksAndMessages(null);
        super.D();
    }

    /**
     * Pauses the adapter's player only if it is playing, removes temporary storage through the
     * adapter's activity, and dismisses the download dialog if it is still on screen.
     */
    @Override
    public final void I() {
        super.I();
        VideoPagerAdapter adapter = this.videoPagerAdapter;
        VideoPlayer player = adapter.player;
        if (player != null && player.isPlaying()) {
            adapter.player.setPlaying(false);
        }
        StorageDirs.cleanUp(adapter.activity, null);
        Dialog dialog = downloadDialog;
        if (dialog != null && dialog.isShowing()) {
            downloadDialog.dismiss();
        }
    }

    /**
     * Resumes the player if it is paused, then restores the current page's video. A key pair is
     * derived from the hash of the current video's id. The encrypted file with that id in the
     * adapter's cache folder is decrypted into videoDir under the same name. If the key step
     * throws, for example because no page is selected, the method only updates the settings icon
     * and returns. Decryption errors are ignored, and the icon is updated in both cases.
     */
    @Override
    public final void J() {
        super.J();
        VideoPagerAdapter adapter = this.videoPagerAdapter;
        List videos = adapter.videos;
        VideoPlayer player = adapter.player;
        if (player != null && !player.isPlaying()) {
            adapter.player.setPlaying(true);
        }
        ArrayList keys;
        try {
            // Both list lookups here and below go through adapter.currentHolder, so they all refer
            // to the page the adapter is holding at this moment.
            keys = CryptoKeys.derive(HashUtil.hash(((GalleryVideosModel) videos.get(adapter.currentHolder.c())).getId()));
        } catch (Exception e) {
            ((ImageView) binding.c).setVisibility(!mainActivity.prefs.getBoolean(PrefKeys.SHOW_SETTINGS, false) ? View.GONE : View.VISIBLE);
            return;
        }
        File outputDir = adapter.videoDir;
        try {
            // Creates the output folder first, so the FileOutputStream below can open its file.
            outputDir.mkdirs();
            // Decrypt the downloaded video of the current page into the output folder
            FileCipher.decrypt((String) keys.get(0), (String) keys.get(1),
                    new FileInputStream(new File(adapter.cacheDir, ((GalleryVideosModel) videos.get(adapter.currentHolder.c())).getId())),
                    new FileOutputStream(new File(outputDir, ((GalleryVideosModel) videos.get(adapter.currentHolder.c())).getId())),
                    ((GalleryVideosModel) videos.get(adapter.currentHolder.c())).getId());
        } catch (Exception ignored) {
        }
        ((ImageView) binding.c).setVisibility(!mainActivity.prefs.getBoolean(PrefKeys.SHOW_SETTINGS, false) ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void L() {
        super.L();
    }

    /**
     * Wires up the whole screen once the view exists. It sets the toolbar with a translucent
     * background from the theme and reads the navigation arguments. It then copies the video list,
     * registers the interstitial listener, builds the adapter from the screen size and attaches
     * every listener. The adapter is created before the page change callback and the posted
     * ImageSetterOption, so both can reach a live adapter.
     */
    @Override
    public final void N(@NonNull View view) {
        // navController is created lazily here and checked again below, so an existing controller
        // is kept.
        if (navController == null)
            navController = new x_2(NavHostFragment.findNavController(this));
        Toolbar mainViewPagerToolbar = (Toolbar) this.binding.g;
        ((AppCompatActivity) Q()).setSupportActionBar(mainViewPagerToolbar);
        V();
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = Q().getTheme();
        // translucentColor is resolved from the activity theme so the toolbar background follows
        // the current theme.
        theme.resolveAttribute(R.attr.translucentColor, typedValue, true);
        mainViewPagerToolbar.setBackground(new ColorDrawable(typedValue.data));

        ((AppCompatActivity) Q()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) Q()).getSupportActionBar().setDisplayShowTitleEnabled(false);


        viewPager = (ViewPager2) binding.n;

        speedContainer = (CardView) binding.d;
        speedContainer.setVisibility(View.GONE);
        mainActivity = (MainActivity) Q();
        if (navController == null)
            navController = new x_2(NavHostFragment.findNavController(this));
        VideoDisplayArgs videoDisplayArgs = VideoDisplayArgs.fromBundle(f);
        try {
            // Copies the list so that later changes to videoList here do not alter the view
            // model's list; any failure leaves the previous list in place.
            videoList = new ArrayList<>(downloadViewModel.videos);
        } catch (Exception e) {
        }

        MainActivity activity = mainActivity;
        // The interstitial is created once per activity and only while the activity is alive and
        // LevelPlay is enabled. Setting the listener on every N call points callbacks at this
        // fragment.
        if (!activity.isDestroyed() && !activity.isFinishing() && activity.levelPlayEnabled) {
            if (activity.levelPlayInterstitialAd == null) {
                activity.levelPlayInterstitialAd = new LevelPlayInterstitialAd(com.bumptech.glide.d_2.s(2));
            }
            // Assign the listener
            activity.levelPlayInterstitialAd.setListener(interstitialListener);
        }
        isPremiumUser = new ThemePreferences(mainActivity).isKnownTheme();
        // Falls back to a one-item placeholder list when the list is missing or empty, the
        // position is negative, or the position is beyond the list size. For example, with 5
        // videos and position 7 the list becomes one empty entry, and VideoActionRunnable(this, 1)
        // runs 250 ms later.
        if (videoList == null || videoList.size() == 0 || videoList.size() < videoDisplayArgs.getPosition() || videoDisplayArgs.getPosition() < DEFAULT_INDEX) {
            videoList = new ArrayList<>();
            videoList.add(new GalleryVideosModel("", ""));
            new Handler(Looper.getMainLooper()).postDelayed(new VideoActionRunnable(this, 1), 250);
        }

        try {
            // The nav position is passed with the string "6" when whichVideoDisplay is 6 and "7"
            // in all other cases; any failure is reported to CrashReporter instead of stopping
            // setup.
            if (videoDisplayArgs.getWhichVideoDisplay() == 6)
                navController.l().b().c(videoDisplayArgs.getPosition(), String.valueOf(6));
            else
                navController.l().b().c(videoDisplayArgs.getPosition(), String.valueOf(7));
        } catch (Exception e) {
            CrashReporter.getInstance().record(e);
        }
        FragmentActivity requireActivity = Q();
        gridViewModel = new c_2(requireActivity).q(FavoritesViewModel.class);
        // Keeps one page on each side of the current one created, so nearby videos are ready for a
        // swipe.
        viewPager.setOffscreenPageLimit(1);


        Display display;
        // Before API 30 (R) the display comes from the WindowManager; from R on,
        // Activity.getDisplay() is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            display = ((WindowManager) mainActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        } else {
            display = mainActivity.getDisplay();
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The width and height from these metrics are handed to the adapter as the page size.
        display.getMetrics(displayMetrics);

        Display defaultDisplay;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            defaultDisplay = ((WindowManager) mainActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        } else {
            defaultDisplay = mainActivity.getDisplay();
        }
        DisplayMetrics realMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(realMetrics);
        int heightPixels = realMetrics.heightPixels;
        defaultDisplay.getRealMetrics(realMetrics);
        // Compares the real display height with the app area height, so system bars are detected;
        // both branches refresh the insets the same way.
        if (realMetrics.heightPixels > heightPixels) {
            WallpaperUtils.updateScreenInsets(mainActivity);
        } else {
            WallpaperUtils.updateScreenInsets(mainActivity);
        }


        videoPagerAdapter = new VideoPagerAdapter(mainActivity, videoList, viewPager, displayMetrics.widthPixels, displayMetrics.heightPixels, new ActionCallback(this, 13));
        ((CardView) binding.k).setOnClickListener(new VideoControlsClickListener(this, 2));


        viewPager.registerOnPageChangeCallback(new PageChangeCallback(2, this, videoDisplayArgs));

        int finalCurrentItem = videoDisplayArgs.getPosition();

        // Posted so the jump to the requested position runs after this method returns, once the
        // pager and adapter are set.
        viewPager.post(new ImageSetterOption(finalCurrentItem, 12, this));
        Q().getOnBackPressedDispatcher().addCallback(this.p(), new BackPressedCallback(6, this, true));

        ((CardView) binding.l).setOnClickListener(new VideoControlsClickListener(this, 3));


        // Observes download completion with the view's lifecycle, so the observer stops when the
        // view is destroyed.
        downloadViewModel.downloadSuccess.e(p(), new FragmentObserver(2, this));

        ((SeekBar) binding.e).setMax(15);
        ((SeekBar) binding.e).setOnSeekBarChangeListener(new SpeedSeekBarListener(this));
        ((ImageView) binding.i).setOnClickListener(new VideoControlsClickListener(this, 4));
        ((ImageView) binding.b).setOnClickListener(new VideoControlsClickListener(this, 0));
        ((ImageView) binding.c).setOnClickListener(new VideoControlsClickListener(this, 1));

    }

    /**
     * Creates the DownloadViewModel from the activity; this must happen before N, which reads its
     * list and observes downloadSuccess.
     */
    @Override
    public final void z(@Nullable Bundle savedInstanceState) {
        super.z(savedInstanceState);
        downloadViewModel = new c_2(Q()).q(DownloadViewModel.class);


    }

    // Hide Speed Controller
    /**
     * Fades out the speed container unless an ad is being displayed.
     */
    public final void hideSpeedContainer() {
        // Runs only from the fully shown state: a container that is hidden, fading (alpha below 1)
        // or covered by an ad is left alone, so repeated calls do not restart the fade.
        if (speedContainer.getVisibility() != View.VISIBLE || speedContainer.getAlpha() != 1F || isAdDisplayed)
            return;

        speedContainer.animate()
                .alpha(0F) // Hide speed container
                .setDuration(ANIMATION_DURATION)
                .setListener(new AnimatorEndListener(this, 11));
    }

    /**
     * Chooses how to apply the current page. If the wallpaper folder already holds a file named by
     * the video id, that id is saved and the wallpaper is applied or handed to the auto changer.
     * Otherwise, with enough storage, an item that needs unlocking gets the unlock dialog whenever
     * an ad is ready or loading, and every other case downloads directly. Without storage only a
     * snackbar is shown.
     */
    public static void setWallpaper(VideoDisplayUsingViewPager2Fragment fragment) {
        File file = StorageDirs.getWallpaperDir(fragment.mainActivity);
        // Creates the wallpaper folder, so the exists check below reads a real directory.
        file.mkdirs();
        File file2 = new File(file, ((GalleryVideosModel) fragment.videoList.get(fragment.viewPager.getCurrentItem())).getId());
        if (file2.exists()) {
            SharedPreferences.Editor pathEditor = fragment.mainActivity.prefs.edit();
            // The live wallpaper plays the video named under this key, as after a download.
            pathEditor.putString(PrefKeys.downloadedVideoId, file2.getName());
            pathEditor.apply();
            // With the auto changer active, applying is left to VideoActionRunnable(fragment, 4).
            // Otherwise the score rises by 0.5, the live wallpaper is applied and the key4012
            // counter grows by 2, for example from 3 to 5.
            if (WallpaperHelper.isAutoChangerActive(fragment.mainActivity, false)) {
                new Handler(Looper.getMainLooper()).post(new VideoActionRunnable(fragment, 4));
            } else {
                fragment.mainActivity.adViewModel.addScore(0.5f);
                StorageDirs.applyLiveWallpaper(fragment.mainActivity);
                SharedPreferences.Editor editor = fragment.mainActivity.prefs.edit();
                editor.putInt(AppConstants.key4012, fragment.mainActivity.prefs.getInt(AppConstants.key4012, 0) + 2);
                editor.apply();
            }
            return;
        }
        if (StorageUtils.hasEnoughStorage(fragment.mainActivity)) {
            MainActivity mainActivity = fragment.mainActivity;
            PromptViewModel prompt = mainActivity.adViewModel;
            // The unlock dialog opens only if the item needs unlocking and a rewarded or
            // interstitial ad is ready or loading. With no ad on the way the user would have no
            // way to unlock, so the download starts at once instead.
            if (prompt.needsUnlock(fragment.videoList.get(fragment.viewPager.getCurrentItem()), false) && (mainActivity.isRewardedAdReady() || fragment.mainActivity.isInterstitialAdReady() || (prompt = fragment.mainActivity.adViewModel).isRewardedLoading() || prompt.isLevelPlayLoading())) {
                Dialog dialog = new Dialog(fragment.mainActivity, R.style.BottomSheetDialogThemeBackgroundDim);
                try {
                    Window window = dialog.getWindow();
                    Objects.requireNonNull(window);
                    // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before
                    // setContentView adds the content, which is why it comes first.
                    window.requestFeature(1);
                } catch (Exception e) {
                    int[] codes = AppConstants.encodedArrayA;
                    e.getMessage();
                }
                dialog.setContentView(fragment.j().inflate(R.layout.dialog_unlock_item, null));
                // The dialog is 6/7 of the screen width and wraps its content height (-2); on a
                // 1080 px wide screen that is 6480 / 7 = 925 px after integer division.
                dialog.getWindow().setLayout((fragment.mainActivity.getResources().getDisplayMetrics().widthPixels * 6) / 7, -2);

                // Removing before posting leaves exactly one timeout pending, 12 seconds from this
                // dialog's opening.
                fragment.adHandler.removeCallbacks(fragment.adTimeoutRunnable);
                fragment.adHandler.removeCallbacksAndMessages(null);
                fragment.adHandler.postDelayed(fragment.adTimeoutRunnable, 12000L);

                dialog.setOnDismissListener(new VideoDismissListener(fragment, 0));
                fragment.watchAdCard = dialog.findViewById(R.id.id_watch_ad);
                fragment.watchAdText = dialog.findViewById(R.id.id_watch_ad_text);

                // Preload a rewarded ad if none is loaded or loading
                MainActivity activity = fragment.mainActivity;
                // A rewarded ad is requested only for users who see ads, and only when none is
                // held or loading, so an open dialog does not start a second request.
                if (!WallpaperUtils.isAdFree(activity.prefs) && WallpaperUtils.canShowAds(activity.getApplicationContext(), activity.prefs)) {
                    PromptViewModel viewModel = activity.adViewModel;
                    if (viewModel != null && activity.rewardedAd == null && !viewModel.isRewardedLoading()) {
                        activity.loadRewardedAd();
                    }
                }

                // Preload an interstitial ad if none is ready or loading
                MainActivity adActivity = fragment.mainActivity;
                if (!WallpaperUtils.isAdFree(adActivity.prefs) && WallpaperUtils.canShowAds(adActivity.getApplicationContext(), adActivity.prefs) && adActivity.adViewModel != null) {
                    LevelPlayInterstitialAd interstitialAd = adActivity.levelPlayInterstitialAd;
                    if ((interstitialAd == null || !interstitialAd.isAdReady()) && !adActivity.adViewModel.isLevelPlayLoading() && adActivity.levelPlayEnabled) {
                        adActivity.loadLevelPlayInterstitial();
                    }
                }
                // Called after both preload requests so the button reflects the state they just
                // set.
                fragment.updateWatchAdButton();

                fragment.watchAdCard.setOnClickListener(new VideoDialogClickListener(fragment, dialog, 0));

                TextView textView1 = dialog.findViewById(R.id.dialog_tx_dismiss);
                textView1.setOnClickListener(new VideoDialogClickListener(fragment, dialog, 1));

                Handler handler = new Handler(Looper.getMainLooper());
                // Posted to the main looper, so it runs after the listeners above have been
                // attached.
                handler.post(new DialogShowRunnable(fragment, dialog, 0));
            } else {
                fragment.downloadVideo(fragment.viewPager.getCurrentItem());
            }
            return;
        } else {
            SnackbarHelper snackbar = SnackbarHelper.make((CoordinatorLayout) fragment.binding.f, "Not Enough Storage!", -1);
            snackbar.show();
            return;
        }
    }

    /**
     * Syncs the settings icon with the SHOW_SETTINGS preference, then builds a confirmation
     * dialog, but only while the key4016 flag is false. The dialog reuses the auto changer layout
     * with its own title, info icon and text. The dismiss link is hidden, so the relabelled action
     * button is its only button. The runnable holding the dialog is posted with a 200 ms delay.
     */
    public final void showAutoChangerDialog() {
        ((ImageView) binding.c).setVisibility(mainActivity.prefs.getBoolean(PrefKeys.SHOW_SETTINGS, false) ? View.VISIBLE : View.GONE);
        if (!mainActivity.prefs.getBoolean(AppConstants.key4016, false)) {
            Dialog dialog = new Dialog(mainActivity, R.style.BottomSheetDialogThemeBackgroundDim);
            try {
                Window window = dialog.getWindow();
                Objects.requireNonNull(window);
                window.requestFeature(1);
            } catch (Exception e) {
                int[] codes = AppConstants.encodedArrayA;
                e.getMessage();
            }
            dialog.setContentView(j().inflate(R.layout.dialog_auto_wallpaper_changer, null));
            // Same 6/7 screen width and wrap-content height as the other dialogs here.
            dialog.getWindow().setLayout((mainActivity.getResources().getDisplayMetrics().widthPixels * 6) / 7, -2);
            TextView createAccount = dialog.findViewById(R.id.awc_dialog_title);
            createAccount.setText("Live Wallpapers");
            createAccount.setCompoundDrawablesWithIntrinsicBounds(null, null, c0_2.f(mainActivity, R.drawable.ic_outline_info_faint_24), null);

            TextView textView = dialog.findViewById(R.id.dialog_tx_dismiss);
            textView.setVisibility(View.GONE);
            TextView textView1 = dialog.findViewById(R.id.dialog_tx_action);
            TextView textViewDesp = dialog.findViewById(R.id.awc_dialog_description);
            textViewDesp.setText("Live Wallpaper is successfully set. Downloaded live wallpapers are retained until the app is present on the device.\n\n" +
                    "Browse more exciting live wallpaper and enjoy the app.");
            textView1.setText("Dismiss");


            // dismiss listener
            textView1.setOnClickListener(new VideoDialogClickListener(this, dialog, 2));
            dialog.setOnDismissListener(new VideoDismissListener(this, 1));

            Handler handler = new Handler(Looper.getMainLooper());

            handler.postDelayed(new DialogShowRunnable(this, dialog, 1), 200);
        }
    }


    /** Downloads the page shown now (MainActivity's retry after the storage permission). */
    public final void downloadVideo() {
        downloadVideo(viewPager.getCurrentItem());
    }

    /**
     * Starts downloading the video at the given position. With no internet it shows a snackbar and
     * returns before any request or dialog. Otherwise it builds the URL from a fixed prefix and
     * the video id and cancels any download still running. It clears the target file in the cache
     * folder, enqueues the new request on the view model and opens a progress dialog. The stat is
     * recorded for the entry at currentIndex, not at position.
     */
    public final void downloadVideo(int position) {

        Handler mHandler = new Handler(Looper.getMainLooper());

        mainActivity.sessionViewModel.recordImageStat(2, ((GalleryVideosModel) videoList.get(currentIndex)).getId(), false);
        if (!WallpaperUtils.isInternetAvailable(mainActivity)) {
            SnackbarHelper snackbar = SnackbarHelper.make((CoordinatorLayout) binding.f, "Internet Not Available!", -1);
            snackbar.show();
            return;
        }

        String prefix = WallpaperUtils.decode(new int[]{832, 928, 928, 896, 920, 464, 376, 376, 952, 952, 952, 368, 952, 776, 864, 864, 896, 776, 896, 808, 912, 920, 808, 960, 896, 864, 888, 912, 808, 368, 792, 888, 872, 376, 944, 840, 800, 808, 888, 920, 376, 816, 936, 864, 864, 376});

        // Below API 23 a longer prefix is used; the id is appended to whichever prefix is chosen.
        if (Build.VERSION.SDK_INT < 23) {
            prefix = WallpaperUtils.decode(new int[]{832, 928, 928, 896, 920, 464, 376, 376, 952, 952, 952, 368, 952, 776, 864, 864, 896, 776, 896, 808, 912, 920, 808, 960, 896, 864, 888, 912, 808, 368, 792, 888, 872, 376, 944, 840, 800, 808, 888, 920, 376, 816, 936, 864, 864, 376, 784, 376});
        }

        String downloadUrl = StringHelper.newBuilder(prefix).append(((GalleryVideosModel) videoList.get(position)).getId()).toString();
        // The service is created lazily and then kept on the view model for later downloads.
        if (downloadViewModel.service == null) {
            downloadViewModel.service = (DownloadService) ApiClient.getInstance().getService();
        }
        Cancellable task = downloadViewModel.downloadTask;
        // Only a task that has started and is not yet cancelled is cancelled, so one download runs
        // per view model at a time.
        if (task != null && task.isExecuted() && !downloadViewModel.downloadTask.isCanceled()) {
            downloadViewModel.downloadTask.cancel();
        }
        downloadViewModel.downloadTask = downloadViewModel.service.download(downloadUrl);
        // Downloads go to a temp folder under the app cache's Download directory; mkdirs creates
        // it on first use.
        String cacheDir = downloadViewModel.context.getCacheDir() + File.separator + Environment.DIRECTORY_DOWNLOADS;
        File tempDir = new File(cacheDir, "temp");
        tempDir.mkdirs();
        char separator = HashUtil.separator;
        // File name is the last path segment of the URL
        String fileName;
        if (downloadUrl == null) {
            fileName = null;
        } else {
            int length = downloadUrl.length();
            // Any NUL character in the URL aborts with IllegalArgumentException before a file name
            // is derived.
            for (int i = 0; i < length; i++) {
                if (downloadUrl.charAt(i) == '\0') {
                    throw new IllegalArgumentException("Null byte present in file/path name. There are no known legitimate use cases for such data, but several injection attacks may use it");
                }
            }
            // Keeps the text after the last of the two separator characters searched for. If
            // neither occurs, both searches return -1, so the start index is -1 + 1 = 0 and the
            // whole URL becomes the name.
            fileName = downloadUrl.substring(Math.max(downloadUrl.lastIndexOf(47), downloadUrl.lastIndexOf(92)) + 1);
        }
        // An existing file of that name is deleted first, so the new download does not mix with
        // stale data.
        if ((downloadViewModel.outputFile = new File(tempDir, fileName)).exists()) {
            downloadViewModel.outputFile.delete();
        }
        // The request is queued asynchronously, so this method goes on to build the dialog without
        // waiting for the result.
        downloadViewModel.downloadTask.enqueue(new q0_2(downloadViewModel, 4));

        downloadDialog = new Dialog(mainActivity, R.style.BottomSheetDialogThemeBackgroundDim);
        try {
            Window window = downloadDialog.getWindow();
            Objects.requireNonNull(window);
            window.requestFeature(1);
        } catch (Exception e) {
            int[] codes = AppConstants.encodedArrayA;
            e.getMessage();
        }
        View root = j().inflate(R.layout.dialog_downloading_progress, null);
        downloadDialog.setContentView(root);
        downloadDialog.getWindow().setLayout((mainActivity.getResources().getDisplayMetrics().widthPixels * 6) / 7, -2);


        TextView downloadDialogTitle = downloadDialog.findViewById(R.id.download_dialog_title);
        // Starts at "--" and 0 percent; percentageText and downloadProgressBar are kept in fields
        // so later progress updates can reach them.
        downloadDialogTitle.setText("Loading");
        percentageText = downloadDialog.findViewById(R.id.tx_current_percentage);
        percentageText.setText("--");
        downloadProgressBar = downloadDialog.findViewById(R.id.image_downloading_progress_bar);
        downloadProgressBar.setProgress(0);
        downloadDialog.setOnDismissListener(new VideoDismissListener(this, 2));
        Window window = downloadDialog.getWindow();
        // The dialog is created before its window is posted to DispatchRunnable, so the window has
        // its content when the runnable runs.
        downloadDialog.create();
        mHandler.post(new DispatchRunnable(25, this, window));
    }

    /**
     * Leaves this screen through the navigation controller found from the root layout. If p()
     * returns false, a graph inflated from nav_graph is given the mainViewPagerFragment id and
     * passed to that controller; otherwise the activity may show an interstitial. Any exception
     * while the activity is attached posts VideoActionRunnable(this, 3) 100 ms later.
     */
    public final void navigateToMain() {
        try {
            x_2 navController = NavFinder.find(rootLayout);

            if (!navController.p()) {
                j0_2 graph = new x_2(mainActivity.navHostFragment.getNavController()).k().b(R.navigation.nav_graph);
                graph.n(R.id.mainViewPagerFragment);
                NavFinder.find(rootLayout).x(graph, null);

            } else {
                mainActivity.maybeShowInterstitial();
            }
        } catch (Exception e) {
            if (mainActivity != null) {
                new Handler(Looper.getMainLooper()).postDelayed(new VideoActionRunnable(this, 3), 100);
            }
        }
    }

    /**
     * Handles back from both the toolbar and the system. When backEnabled is false this call only
     * sets it to true, so the next press does the real work. An open drawer is closed and nothing
     * else happens. Otherwise the list and index are normalised, the player and any pager download
     * are released, the score rises by 0.25 and an ad or navigateToMain follows.
     */
    public final void handleBackPress() {
        if (downloadViewModel.backEnabled) {
            if (mainActivity.drawerLayout.isOpen()) {
                mainActivity.drawerLayout.close();
            } else {
                // Same placeholder fallback as N, so the videoList.get(currentIndex) calls below
                // have an entry to read; currentIndex -1 becomes 0 just after.
                if (videoList == null || videoList.size() == 0 || videoList.size() < currentIndex) {
                    videoList = new ArrayList<>();
                    videoList.add(new GalleryVideosModel("", ""));
                }
                if (currentIndex < DEFAULT_INDEX) {
                    currentIndex = DEFAULT_INDEX;
                }
                // Release the player and any running download of the pager
                VideoPagerAdapter adapter = this.videoPagerAdapter;
                // stop and release each sit in their own try, so a failure in one (for example a
                // null player) still lets the rest of the cleanup run.
                try {
                    adapter.player.stop();
                } catch (Exception ignored) {
                }
                try {
                    adapter.player.release();
                } catch (Exception ignored) {
                }
                adapter.player = null;
                adapter.pendingVideoId = "";
                Cancellable task = adapter.downloadTask;
                // Only a task that has started and is not cancelled is cancelled and dropped; any
                // other task is left on the adapter.
                if (task != null && task.isExecuted() && !adapter.downloadTask.isCanceled()) {
                    adapter.downloadTask.cancel();
                    adapter.downloadTask = null;
                }
                // J reads currentHolder inside a try, so a resume after this point ends in its
                // catch, which only refreshes the settings icon.
                adapter.currentHolder = null;
                com.bumptech.glide.b_2.b(adapter.activity).a();
                mainActivity.adViewModel.addScore(0.25f);
                // Ads on back are shown only when the key2519 setting is enabled. The rewarded
                // check comes first, so an item that qualifies for both gets the rewarded ad.
                // isBackBlocked is set before either ad is shown, and the callbacks passed along
                // are what continue after the ad.
                boolean isInterstitialOn = WallpaperUtils.isEnabled(mainActivity.prefs.getInt(AppConstants.key2519, 0));

                if (isInterstitialOn && mainActivity.isRewardedItem(videoList.get(currentIndex)) && videoPagerAdapter.enabled) {
                    RewardedAdCallback mAction = new RewardedAdCallback(this, 1);
                    mainActivity.isBackBlocked = true;
                    mainActivity.showRewardedAd(mAction);
                } else if (isInterstitialOn && mainActivity.isInterstitialItem(videoList.get(currentIndex)) && videoPagerAdapter.enabled) {
                    InterstitialAdListener mAction = new InterstitialAdListener(this, 1);
                    mainActivity.isBackBlocked = true;
                    mainActivity.showInterstitialAd(mAction);
                } else {
                    navigateToMain();
                }
            }
        } else {
            downloadViewModel.backEnabled = true;
        }
    }


    /**
     * Restyles the unlock dialog's button for three states: an ad ready gives "Watch Ad" and
     * cancels the timeout, since an ad has arrived; an ad loading gives "Ad loading" in faint
     * colours; no ad gives "Download". One TypedValue is reused, so each data value is read before
     * the next resolveAttribute overwrites it.
     */
    public final void updateWatchAdButton() {
        if (watchAdCard == null || watchAdText == null) {
            return;
        }

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = mainActivity.getTheme();
        int cardBg, buttonText;

        if (mainActivity.isRewardedAdReady() || mainActivity.isInterstitialAdReady()) {
            theme.resolveAttribute(R.attr.textColor, typedValue, true);
            cardBg = typedValue.data;
            watchAdText.setText("Watch Ad");
            theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);
            buttonText = typedValue.data;
            adHandler.removeCallbacks(adTimeoutRunnable);
            adHandler.removeCallbacksAndMessages(null);

        } else if (mainActivity.adViewModel.isRewardedLoading() || mainActivity.adViewModel.isLevelPlayLoading()) {
            theme.resolveAttribute(R.attr.faintTextColor, typedValue, true);
            cardBg = typedValue.data;
            watchAdText.setText("Ad loading");
            theme.resolveAttribute(R.attr.faintColorPrimary, typedValue, true);
            buttonText = typedValue.data;
        } else {
            theme.resolveAttribute(R.attr.textColor, typedValue, true);
            cardBg = typedValue.data;
            watchAdText.setText("Download");
            theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);
            buttonText = typedValue.data;
        }
        // The card background takes the resolved text colour and the label takes the primary
        // colour, as assigned above.
        watchAdCard.setCardBackgroundColor(cardBg);
        watchAdText.setTextColor(buttonText);
    }
}
