/*
 * Runs one of 29 numbered actions, or a grid refresh for any other type, against a payload whose
 * class depends on that type. Each case casts payload to the listener, fragment, activity or view
 * model it expects and calls into it, so a type paired with the wrong payload fails with
 * ClassCastException. The actions cover opening or exporting gallery items, the auto-change
 * settings screen, splash navigation, ad SDK start-up, main-activity navigation and permissions,
 * system bar styling, recording shown items and reloading a grid. The dispatcher itself is handed
 * to InitCompleteListener and TabColorUpdater as their owner.
 */
package app.observers;

import actions.ActionCallback;
import ads3.FullScreenCallbackAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.recyclerview.widget.q0_2;

import windowinsets.WindowInsetsHelper;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.measurement.v5_2;
import com.karumi.dexter.Dexter;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.fragments.mainscreens.HomeGridFragment;
import com.ralvaza.wallpaper.fragments.mainscreens.TrendingFragment;
import com.ralvaza.wallpaper.fragments.settingsscreens.AWCSettingsFragment;
import com.ralvaza.wallpaper.fragments.settingsscreens.SettingsFragment;
import com.ralvaza.wallpaper.fragments.welcomescreens.SplashScreenFragment;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.ItemDisplayedFor;
import com.ralvaza.wallpaper.models.live.ItemVideoDisplayedFor;
import com.ralvaza.wallpaper.utils.AppConstants;
import com.ralvaza.wallpaper.utils.ThemePreferences;
import com.ralvaza.wallpaper.utils.WallpaperUtils;
import com.ralvaza.wallpaper.viewmodels.gridscreens.WallpaperGridViewModel;

import snackbar.SnackbarHelper;

import support.ActivityResultAction;
import support.FragmentHolder;

import app.fragment.DismissListener;

import navigation.FragmentTransitionBuilder;

import app.imagedisplay.FilterToggleTask;
import app.imagedisplay.ImageDisplayHelper;
import app.imagedisplay.PermissionResultListener;

import ui.listeners.AWCSettingsClickListener;
import ui.listeners.AWCSettingsDialogClickListener;
import ui.listeners.AWCSettingsDismissListener;
import ui.listeners.AWCSettingsToggleListener;

import app.ui.widget.SplashNavigationListener;

import app.ads.MainActivityAdListener;
import app.ads.InitCompleteListener;
import app.ads.ConsentInitTask;
import app.ads.MenuClickListener;
import app.ads.TabColorUpdater;
import app.ads.DialogDismissClickListener;
import app.ads.NavigationStateHandler;

import wallpaper.prompt.PromptViewModel;
import cydenia.GalleryDao;
import app.wallpaper2.VideoWallpaperEngine;
import app.wallpaper.callbacks.AdCallback;
import app.widget.AdEventRouter;
import app.gallerystats.GalleryViewModel;

public final class TaskDispatcher implements Runnable {
    /**
     * Picks the switch case in run; any value outside 0 to 28 reaches the default branch.
     */
    public final int type;
    /**
     * Stored as Object; its required class is fixed per type, for example AdCallback for 0 and 2
     * and AdEventRouter for 1 and 3.
     */
    public final Object payload;


    public TaskDispatcher(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void run() {

        switch (type) {
            case 0:

                // Types 0 and 1 both open a gallery item in HomeGridFragment, found through an
                // ActionCallback owner; 0 takes position and load flag from an AdCallback, while 1
                // takes index and a Boolean payload from an AdEventRouter.
                AdCallback adCallback = (AdCallback) payload;
                HomeGridFragment
                    homeGridFragment =
                    (HomeGridFragment) ((ActionCallback) adCallback.owner).fragment;
                HomeGridFragment.openGalleryItem(homeGridFragment, adCallback.position, adCallback.loadFlag);


                break;
            case 1:

                AdEventRouter router = (AdEventRouter) payload;
                HomeGridFragment
                    homeGridFragment1 =
                    (HomeGridFragment) ((ActionCallback) router.extra).fragment;
                HomeGridFragment.openGalleryItem(homeGridFragment1, router.index, (Boolean) router.payload);

                break;

            case 2:

                // Types 2 and 3 mirror 0 and 1 for TrendingFragment: the owner is cast to q0_2,
                // its b field is cast to TrendingFragment, and exportGallery receives the same
                // position and flag values.
                AdCallback adCallback1 = (AdCallback) payload;
                TrendingFragment
                    trendingFragment =
                    (TrendingFragment) ((q0_2) adCallback1.owner).b;
                TrendingFragment.exportGallery(trendingFragment, adCallback1.position, adCallback1.loadFlag);

                break;
            case 3:

                AdEventRouter router2 = (AdEventRouter) payload;
                TrendingFragment
                    trendingFragment2 =
                    (TrendingFragment) ((q0_2) router2.extra).b;

                TrendingFragment.exportGallery(trendingFragment2, router2.index, (Boolean) router2.payload);

                break;

            case 4:
                // Asks the AWCSettingsFragment held by the click listener to refresh its settings
                // views.
                AWCSettingsClickListener textCancelListener = (AWCSettingsClickListener) payload;
                AWCSettingsFragment fragment5 = textCancelListener.fragment;
                int[] iArr3 = AWCSettingsFragment.pixelSizes;
                fragment5.updateSettingsViews();

                break;

            case 5:

                AWCSettingsToggleListener textCancelListener2 = (AWCSettingsToggleListener) payload;
                // Shows a notice on the fragment's root view saying previously downloaded local
                // images will be ignored, passing -1 to SnackbarHelper as the duration.
                SnackbarHelper.make(textCancelListener2.fragment.binding.root, "App will ignore local images which were downloaded previously.", -1).show();



                break;
            case 6:
                // Runs the same auto-change handler as the enabled branch of type 8, reached here
                // directly from an AWCSettingsClickListener.
                AWCSettingsFragment.onAutoChangeClicked(((AWCSettingsClickListener) payload).fragment);

                break;

            case 7:

                AWCSettingsDismissListener dismissListener = (AWCSettingsDismissListener) payload;
                AWCSettingsFragment fragment = dismissListener.fragment;
                int[] iArr = AWCSettingsFragment.pixelSizes;
                // Dismissing this settings dialog leads the fragment to request storage
                // permission.
                fragment.requestStoragePermission();
                break;

            case 8:
                FilterToggleTask toggleTask = (FilterToggleTask) payload;
                boolean isEnabled = toggleTask.enabled;
                Object fragment1 = toggleTask.target;
                // When the flag is set, the auto-change handler runs; otherwise the user is sent
                // to this app's details page in system settings, and the result returns under
                // request code 101.
                if (isEnabled) {
                    AWCSettingsFragment.onAutoChangeClicked((AWCSettingsFragment) fragment1);
                } else {
                    AWCSettingsFragment fragment2 = (AWCSettingsFragment) fragment1;
                    int[] iArr4 = AWCSettingsFragment.pixelSizes;

                    fragment2.getClass();
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", fragment2.activity.getPackageName(), null));
                    fragment2.startActivityForResult(intent, 101);

                }


                break;
            case 9:
                AWCSettingsDialogClickListener dialogClickListener = (AWCSettingsDialogClickListener) payload;
                // Types 9 and 10 share AWCSettingsDialogClickListener and differ only in which
                // dialog opens, the specific-time one or the predefined-time one.
                dialogClickListener.fragment.showSpecificTimeDialog();

                break;
            case 10:
                AWCSettingsDialogClickListener dialogClickListener2 = (AWCSettingsDialogClickListener) payload;
                dialogClickListener2.fragment.showPredefinedTimeDialog();

                break;

            case 11:
                // Opens the same predefined-time dialog as type 10, but takes the fragment from a
                // FragmentHolder instead.
                AWCSettingsFragment fragment2 = (AWCSettingsFragment) ((FragmentHolder) payload).fragment;
                fragment2.showPredefinedTimeDialog();

                break;
            case 12:
                SettingsFragment mainFragmentRu = (SettingsFragment) payload;
                // isRecreating is cleared before the theme dialog opens.
                mainFragmentRu.mainActivity.sessionViewModel.isRecreating = Boolean.FALSE;
                SettingsFragment.showThemeDialog(mainFragmentRu);

                break;

            case 13:
                SplashNavigationListener splashListener = (SplashNavigationListener) payload;
                MainActivity splashActivity = ((SplashScreenFragment) splashListener.fragment).activity;
                GalleryViewModel sessionViewModel = splashActivity.sessionViewModel;
                // The session view model is attached to the activity only when one exists, and
                // this happens before decideNextScreen chooses where the splash leads.
                if (sessionViewModel != null) {
                    sessionViewModel.attach(splashActivity);
                }
                SplashScreenFragment.decideNextScreen((SplashScreenFragment) splashListener.fragment);


                break;

            case 14:
                ActivityResultAction settingsAction = (ActivityResultAction) payload;
                SplashScreenFragment splashFragment = (SplashScreenFragment) settingsAction.fragment;
                // Opens the device's general settings screen, not this app's details page as types
                // 8 and 25 do.
                Intent settingsIntent = new Intent("android.settings.SETTINGS");
                // The result comes back under request code 1515.
                splashFragment.startActivityForResult(settingsIntent, 1515);


                break;

            case 15:
                VideoWallpaperEngine target2 = (VideoWallpaperEngine) payload;
                // Only clears restoreEnabled on the wallpaper engine; nothing else runs for this
                // type.
                target2.restoreEnabled = false;

                break;

            case 16:
                ConsentInitTask task = (ConsentInitTask) payload;
                // Starts the Google Mobile Ads SDK with a completion listener owned by this
                // dispatcher, then matches the ad volume to the device's current stream volume.
                MobileAds.initialize(task.activity, new InitCompleteListener(this));


                AudioManager am = (AudioManager) task.activity.getSystemService(Context.AUDIO_SERVICE);
                // Ratio of current to maximum volume for stream 3; for example, 6 of 15 gives 0.4.
                // Ad volume is set only for a strictly partial level, so silence, full volume, or
                // a zero maximum (which yields NaN) leaves it unset here.
                float ratio = (float) am.getStreamVolume(3) / (float) am.getStreamMaxVolume(3);
                if (ratio > 0.0f && ratio < 1.0f) {
                    MobileAds.setAppVolume(ratio);
                }


                break;

            case 17:
                MenuClickListener buttonClickListener7 = (MenuClickListener) payload;
                // Types 17 and 23 are identical: they navigate to the auto-change settings screen
                // with right-to-left slide animations, and the pop animations reverse them.
                FragmentTransitionBuilder build = new FragmentTransitionBuilder();
                build.enterAnim = R.anim.slide_in_right;
                build.exitAnim = R.anim.slide_out_left;
                build.popEnterAnim = R.anim.slide_in_left;
                build.popExitAnim = R.anim.slide_out_right;
                buttonClickListener7.activity.navController.n(R.id.AWCSettingsFragment, null, build.build());


                break;
            case 18:
                MenuClickListener settingsClickListener = (MenuClickListener) payload;
                FragmentTransitionBuilder build2 = new FragmentTransitionBuilder();
                // The settings screen uses vertical slides instead, paired so that popping
                // reverses the entry.
                build2.enterAnim = R.anim.slide_in_down;
                build2.exitAnim = R.anim.slide_out_up;
                build2.popEnterAnim = R.anim.slide_in_up;
                build2.popExitAnim = R.anim.slide_out_down;
                settingsClickListener.activity.navController.n(R.id.settingsFragment, null, build2.build());

                break;

            case 19:
                NavigationStateHandler screenNavigationStrategyOpenVfl = (NavigationStateHandler) payload;
                // Restyles the system bars for the current theme and screen. Bar appearance is set
                // first, by API level and ThemePreferences.isKnownTheme. Bar colors then come from
                // theme attributes, and tab colors follow 500 ms later on the main thread.
                Window window = screenNavigationStrategyOpenVfl.activity.getWindow();
                boolean isDark = new ThemePreferences(screenNavigationStrategyOpenVfl.activity).isKnownTheme();
                int sdkInt = Build.VERSION.SDK_INT;

                // Below API 23, bar appearance is left alone. From API 30 the insets controller is
                // used, with WindowInsetsHelper or ImageDisplayHelper depending on the theme. API
                // levels in between use setSystemUiVisibility with fixed flag values.
                if (sdkInt >= 23) {
                    if (isDark) {
                        if (sdkInt >= 30) {
                            WindowInsetsHelper.prepareWindow(window);
                            WindowInsetsController insetsController = window.getInsetsController();
                            // The controller is null-checked, so appearance changes apply only
                            // when the window provides one.
                            if (insetsController != null) {
                                WindowInsetsHelper.applyInsets(insetsController);
                            }
                        } else if (sdkInt >= 26) {
                            window.getDecorView().setSystemUiVisibility(10000);
                        } else {
                            window.getDecorView().setSystemUiVisibility(9984);
                        }
                    } else if (sdkInt >= 30) {
                        WindowInsetsHelper.prepareWindow(window);
                        WindowInsetsController insetsController2 = window.getInsetsController();
                        if (insetsController2 != null) {
                            ImageDisplayHelper.setLightBars(insetsController2);
                        }
                    } else {
                        window.getDecorView().setSystemUiVisibility(1792);
                    }
                }

                // One TypedValue is reused for every lookup, so each color is copied out of data
                // immediately after it is resolved, before the next lookup overwrites it.
                TypedValue typedValue = new TypedValue();
                Resources.Theme theme = screenNavigationStrategyOpenVfl.activity.getTheme();
                theme.resolveAttribute(com.karumi.dexter.R.attr.colorAccent, typedValue, true);
                int colorAccent = typedValue.data;
                theme.resolveAttribute(R.attr.textColor, typedValue, true);
                int textColor = typedValue.data;
                theme.resolveAttribute(R.attr.faintColorAccent, typedValue, true);
                theme.resolveAttribute(com.karumi.dexter.R.attr.colorPrimary, typedValue, true);
                int colorPrimary = typedValue.data;
                // Primary, text and accent colors go to TabColorUpdater, which is posted 500 ms
                // later on the main looper.
                new Handler(Looper.getMainLooper()).postDelayed(new TabColorUpdater(this,
                        colorPrimary, textColor, colorAccent), 500);
                // retryCount is compared with navigation destination ids to pick bar colors per
                // screen; the favorites and search screens leave both bar colors untouched.
                int i = screenNavigationStrategyOpenVfl.activity.retryCount;
                if (i == R.id.favoritesFragment || i == R.id.searchViewFragment) {

                } else if (i == R.id.mainViewPagerFragment || i == R.id.AWCSettingsFragment) {
                    // The main pager and auto-change settings screens get a status bar in
                    // colorPrimary; their navigation bar uses translucentColor from API 26 and
                    // navigationBarColorForAPILessThanO below that.
                    window.setStatusBarColor(colorPrimary);
                    if (Build.VERSION.SDK_INT >= 26) {
                        theme.resolveAttribute(R.attr.translucentColor, typedValue, true);
                    } else {
                        theme.resolveAttribute(R.attr.navigationBarColorForAPILessThanO, typedValue, true);
                    }
                    window.setNavigationBarColor(typedValue.data);
                } else {
                    // Every other screen gets a translucent status bar, and its navigation bar
                    // color depends on the screen and the key1540 preference.
                    theme.resolveAttribute(R.attr.translucentColor, typedValue, true);
                    window.setStatusBarColor(typedValue.data);

                    if (Build.VERSION.SDK_INT >= 26) {
                        int i2 = screenNavigationStrategyOpenVfl.activity.retryCount;
                        // Category grid and image display use settingsSubTitleTextBackgroundColor
                        // for the navigation bar unless the key1540 preference is true; any other
                        // screen, or a true preference, gets translucentColor.
                        if ((i2 != R.id.categoryGridFragment && i2 != R.id.imageDisplayFragment) || screenNavigationStrategyOpenVfl.activity.prefs.getBoolean(AppConstants.key1540, AppConstants.falseFlag)) {

                            theme.resolveAttribute(R.attr.translucentColor, typedValue, true);
                        } else {
                            theme.resolveAttribute(R.attr.settingsSubTitleTextBackgroundColor, typedValue, true);

                        }
                    } else {
                        // Below API 26 the same test applies, but a theme for which isKnownTheme
                        // returns true also keeps navigationBarColorForAPILessThanO on category
                        // grid and image display.
                        int i3 = screenNavigationStrategyOpenVfl.activity.retryCount;
                        if ((i3 != R.id.categoryGridFragment && i3 != R.id.imageDisplayFragment) || screenNavigationStrategyOpenVfl.activity.prefs.getBoolean(AppConstants.key1540, AppConstants.falseFlag)) {

                            theme.resolveAttribute(R.attr.navigationBarColorForAPILessThanO, typedValue, true);
                        } else if (isDark) {
                            theme.resolveAttribute(R.attr.navigationBarColorForAPILessThanO, typedValue, true);

                        } else {
                            theme.resolveAttribute(R.attr.settingsSubTitleTextBackgroundColor, typedValue, true);
                        }
                    }
                    window.setNavigationBarColor(typedValue.data);
                }

                break;
            case 20:
                DialogDismissClickListener dialogDismissClickListener3 = (DialogDismissClickListener) payload;
                // Types 20 and 22 both ask the activity for storage permission, through a
                // DialogDismissClickListener and a MenuClickListener respectively.
                dialogDismissClickListener3.activity.requestStoragePermission();
                break;

            case 21:
                DismissListener dismissListener2 = (DismissListener) payload;
                MainActivity mainActivity3 = (MainActivity) dismissListener2.target;
                int i4 = MainActivity.initialValue;
                // Requests the permissions listed by WallpaperUtils through Dexter on the calling
                // thread, with a PermissionResultListener built with the activity and 2 handling
                // the answer.
                Dexter.withContext(mainActivity3.getApplicationContext()).withPermissions(WallpaperUtils.getRequiredPermissions()).withListener(new PermissionResultListener(mainActivity3, 2)).onSameThread().check();

                break;
            case 22:
                MenuClickListener dialogClickListener4 = (MenuClickListener) payload;
                dialogClickListener4.activity.requestStoragePermission();


                break;

            case 23:
                MenuClickListener settingsClickListener2 = (MenuClickListener) payload;
                FragmentTransitionBuilder build3 = new FragmentTransitionBuilder();
                build3.enterAnim = R.anim.slide_in_right;
                build3.exitAnim = R.anim.slide_out_left;
                build3.popEnterAnim = R.anim.slide_in_left;
                build3.popExitAnim = R.anim.slide_out_right;
                settingsClickListener2.activity.navController.n(R.id.AWCSettingsFragment, null, build3.build());

                break;

            case 24:
                MenuClickListener clickListener2 = (MenuClickListener) payload;
                // Types 24, 26 and 27 each open the auto wallpaper changer dialog and differ only
                // in which payload class carries the activity.
                clickListener2.activity.showAutoWallpaperChangerDialog();

                break;


            case 25:
                FilterToggleTask toggle = (FilterToggleTask) payload;
                boolean isEnabled2 = toggle.enabled;
                Object target3 = toggle.target;
                // Mirrors type 8 for the main activity: when enabled, it requests storage
                // permission; otherwise it closes the drawer before opening the app settings page.
                if (isEnabled2) {
                    ((MainActivity) target3).requestStoragePermission();
                } else {
                    ((MainActivity) target3).drawerLayout.closeDrawers();
                    ((MainActivity) target3).openAppSettings();
                }
                break;
            case 26:
                FullScreenCallbackAdapter adapter26 = (FullScreenCallbackAdapter) payload;
                ((MainActivity) adapter26.owner).showAutoWallpaperChangerDialog();

                break;

            case 27:
               MainActivityAdListener listener27 = (MainActivityAdListener) payload;
                listener27.activity.showAutoWallpaperChangerDialog();
                break;

            case 28:
                PromptViewModel promptViewModel = (PromptViewModel) payload;
                // adType 1 records the model id as a displayed image and 2 as a displayed video,
                // while any other value records nothing; both inserts go to the repository's b
                // field cast to GalleryDao.
                int mode = promptViewModel.adType;
                v5_2 repository = promptViewModel.repository;
                if (mode == 1) {
                    ItemDisplayedFor displayedFor = new ItemDisplayedFor(promptViewModel.modelId);
                    GalleryDao dao = (GalleryDao) repository.b;
                    dao.insertDisplayed(displayedFor);
                } else if (mode == 2) {
                    ItemVideoDisplayedFor displayedFor = new ItemVideoDisplayedFor(promptViewModel.modelId);
                    GalleryDao dao2 = (GalleryDao) repository.b;
                    dao2.insertDisplayedVideo(displayedFor);
                }


                break;
            default:
                WallpaperGridViewModel gridViewModel = (WallpaperGridViewModel) payload;
                // Any type outside 0 to 28 reloads the grid by passing repository.fetchData()'s
                // result to resultLiveData.f.
                gridViewModel.resultLiveData.f(gridViewModel.repository.fetchData());
                break;

        }
    }
}
