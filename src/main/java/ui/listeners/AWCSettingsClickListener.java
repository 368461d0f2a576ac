/*
 * Handles every click on the auto wallpaper changer settings screen in one class, with the
 * constructor's int choosing the branch that onClick takes. Most branches flip a boolean
 * preference and mirror it on a switch. Others build a dialog, store it in a fragment field, and
 * show it either at once or through a posted AWCSettingsDelayedTask. Buttons inside those dialogs
 * get new instances of this class with other ids, so a branch that builds permissionDialog or
 * filtersDialog must run before the branches that dismiss it. Follow-up work is posted to the main
 * looper, often after 250 ms.
 */
package ui.listeners;

import android.app.WallpaperManager;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.awcservice.AutoWallpaperChangerService;
import com.ralvaza.wallpaper.awcservice.receiver.AutoWallpaperChanger_Receiver;
import com.ralvaza.wallpaper.fragments.settingsscreens.AWCSettingsFragment;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.CategoriesModel;
import com.ralvaza.wallpaper.utils.AppConstants;

import d8.q_2;
import app.analytics.AutoWallpaperChangerUtilsKt;
import ec.DefaultMode;
import g.CategoriesTask;
import app.measurement.upload.x1_2;
import gc.PlaybackState;
import gc.PrefKeys;
import app.browse.CategoriesAdapter;
import q7.f_2;
import app.observers.TaskDispatcher;

import java.time.LocalDateTime;
import java.time.ZoneId;

import java.util.List;
import java.util.Objects;

public final class AWCSettingsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Ids 0 through 17 each have their own case, and any other
     * value falls to the default, which toggles the long-press preference.
     */
    public final int actionId;
    /**
     * Supplies the preferences, switches, dialog fields and helper methods that every branch uses;
     * values written here are seen by other listeners holding the same fragment.
     */
    public final AWCSettingsFragment fragment;

    public AWCSettingsClickListener(AWCSettingsFragment fragment, int i) {
        this.actionId = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        int index = 0;
        AWCSettingsFragment fragment = this.fragment;
        switch (i) {
            // Flips premiumKey. When it was off, it is turned on, autoDownloadSwitch is checked,
            // and the categories dialog opens 200 ms later through AWCSettingsDelayedTask id 3.
            // When it was on, both are turned off. The views are refreshed in both cases.
            case 0: {
                if (!fragment.activity.prefs.getBoolean(AppConstants.premiumKey, AppConstants.premiumDefault)) {
                    fragment.autoDownloadSwitch.setChecked(true);
                    SharedPreferences.Editor editor = fragment.activity.prefs.edit();
                    editor.putBoolean(AppConstants.premiumKey, true);
                    editor.apply();
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.postDelayed(new AWCSettingsDelayedTask(fragment, 3), 200L);
                } else {
                    fragment.autoDownloadSwitch.setChecked(false);
                    SharedPreferences.Editor editor = fragment.activity.prefs.edit();
                    editor.putBoolean(AppConstants.premiumKey, false);
                    editor.apply();
                }
                fragment.updateSettingsViews();
                return;
            }
            // Builds the auto-download options dialog, fills its three switches from the stored
            // preferences and posts AWCSettingsDelayedTask id 1 to show it.
            case 1: {
                int[] sizes = AWCSettingsFragment.pixelSizes;
                // Stored on the fragment because the posted task reads fragment.timeDialog, so
                // this assignment must happen before the post below.
                fragment.timeDialog = new f_2(fragment.activity, R.style.BottomSheetDialogThemeBackgroundDim);
                // The window feature has to be requested before setContentView. If the window is
                // null, requireNonNull throws, and the catch lets the dialog still be built
                // without the feature.
                try {
                    Window window = fragment.timeDialog.getWindow();
                    Objects.requireNonNull(window);
                    window.requestFeature(1);
                } catch (Exception e) {
                    int[] codes = AppConstants.encodedArrayA;
                    e.getMessage();
                }
                View inflate = fragment.j().inflate(R.layout.dialog_auto_download_settings, null);
                fragment.timeDialog.setContentView(inflate);
                SwitchCompat prioritiseSwitch = (SwitchCompat) fragment.timeDialog.findViewById(R.id.options_prioritise_toggle);
                // Each switch gets its stored state before its listener is attached, so this
                // setChecked call does not write the same value back. Listener ids 0, 1 and 2 map
                // to the prioritise, over-Wi-Fi and only-UHD keys in AWCSettingsToggleListener.
                prioritiseSwitch.setChecked(fragment.activity.prefs.getBoolean(AppConstants.prioritiseKey, AppConstants.prioritiseDefault));
                prioritiseSwitch.setOnCheckedChangeListener(new AWCSettingsToggleListener(fragment, 0));
                SwitchCompat overWifiSwitch = (SwitchCompat) fragment.timeDialog.findViewById(R.id.options_over_wifi_toggle);
                overWifiSwitch.setChecked(fragment.activity.prefs.getBoolean(AppConstants.overWifiKey, AppConstants.overWifiDefault));
                overWifiSwitch.setOnCheckedChangeListener(new AWCSettingsToggleListener(fragment, 1));
                SwitchCompat onlyUhdSwitch = (SwitchCompat) fragment.timeDialog.findViewById(R.id.options_only_uhd_toggle);
                onlyUhdSwitch.setChecked(fragment.activity.prefs.getBoolean(AppConstants.onlyUhdKey, AppConstants.onlyUhdDefault));
                onlyUhdSwitch.setOnCheckedChangeListener(new AWCSettingsToggleListener(fragment, 2));
                // Posting defers the show until this click handler has returned.
                new Handler(Looper.getMainLooper()).post(new AWCSettingsDelayedTask(fragment, 1));
                return;
            }
            case 2:
                fragment.showCategoriesDialog();
                return;
            // Action button of the dialog built in case 10 while the changer is active. It cancels
            // the alarm, clears the wallpaper when live wallpapers are supported, dismisses the
            // dialog and runs TaskDispatcher id 4 250 ms later.
            case 3:
                AutoWallpaperChangerUtilsKt.cancelAlarm(fragment.activity, Boolean.TRUE);
                if (fragment.liveWallpaperSupported) {
                    try {
                        // SDK level 28 and up uses clearWallpaper, older levels use clear. Any
                        // exception from either only shows an error message on the root view, and
                        // the steps below still run.
                        if (Build.VERSION.SDK_INT >= 28) {
                            WallpaperManager.getInstance(fragment.activity).clearWallpaper();
                        } else {
                            WallpaperManager.getInstance(fragment.activity).clear();
                        }
                    } catch (Exception e) {
                        q_2.f(fragment.binding.rootView, "Unknown Error Occurred!", -1).h();
                    }
                }
                fragment.permissionDialog.dismiss();
                new Handler().postDelayed(new TaskDispatcher(this, 4), 250L);
                return;
            // Dismiss button of that same dialog; it only closes it.
            case 4:
                fragment.permissionDialog.dismiss();
                return;
            // Skips the current wallpaper along three paths: an active changer, a live wallpaper
            // that is set, or neither, in which case only PreferenceKeys id 2 is posted.
            case 5: {
                if (AutoWallpaperChangerUtilsKt.isAutoChangerActive(fragment.activity, false)) {
                    SharedPreferences.Editor editor = fragment.activity.prefs.edit();
                    // Backdates the next change time by five minutes so the stored time is already
                    // past; a click at 10:00 stores 09:55 in LocalDateTime's ISO text form.
                    editor.putString(AppConstants.nextChangeTimeKey, LocalDateTime.now(ZoneId.systemDefault()).minusMinutes(5L).toString());
                    editor.apply();
                    x1_2.Z(editor);
                    // skipWallpaperKey is written after the backdated time, in a second apply on
                    // the same editor.
                    editor.putBoolean(AppConstants.skipWallpaperKey, true);
                    editor.apply();
                    Handler handler;
                    Runnable task;
                    // With live wallpaper support, only PreferenceKeys id 1 is posted. Without it,
                    // a change is scheduled with argument 3 first and PreferenceKeys id 0 follows.
                    if (fragment.liveWallpaperSupported) {
                        handler = new Handler(Looper.getMainLooper());
                        task = new PreferenceKeys(this, 1);
                    } else {
                        AutoWallpaperChangerUtilsKt.scheduleWallpaperChange(fragment.activity, 3);
                        handler = new Handler(Looper.getMainLooper());
                        task = new PreferenceKeys(this, 0);
                    }
                    handler.post(task);
                    return;
                } else if (fragment.activity.prefs.getBoolean(PrefKeys.liveWallpaperSetKey, false)) {
                    MainActivity activity = fragment.activity;
                    PlaybackState.skipLiveWallpaper(activity, activity.prefs, false);
                    q_2.f(fragment.binding.rootView, "Live wallpaper has been skipped.", -1).h();
                    return;
                } else {
                    new Handler(Looper.getMainLooper()).post(new PreferenceKeys(this, 2));
                    return;
                }
            }
            // Turns category mode on and clears the static flags of the service and receiver
            // before CategoriesTask id 28 runs on the adapter.
            case 6: {
                CategoriesAdapter categoriesAdapter = fragment.categoriesAdapter;
                SharedPreferences.Editor editor = categoriesAdapter.prefs.edit();
                editor.putBoolean(AppConstants.categoryModeKey, true);
                editor.apply();
                AutoWallpaperChangerService.isChanging = false;
                AutoWallpaperChanger_Receiver.tempFileInUse = false;
                new Handler(Looper.getMainLooper()).post(new CategoriesTask(categoriesAdapter, 28));
                return;
            }
            // Turns category mode off and selects every category except id 0.
            case 7: {
                CategoriesAdapter categoriesAdapter = fragment.categoriesAdapter;
                SharedPreferences.Editor editor = categoriesAdapter.prefs.edit();
                editor.putBoolean(AppConstants.categoryModeKey, false);
                editor.apply();
                // Clearing first leaves only the ids the loop below adds. For categories with ids
                // 0, 3 and 5, the selection becomes "3" and "5", stored as strings.
                categoriesAdapter.selectedIds.clear();
                List list = AppConstants.allCategories;
                while (index < list.size()) {
                    if (((CategoriesModel) list.get(index)).getId() != 0) {
                        categoriesAdapter.selectedIds.add(String.valueOf(((CategoriesModel) list.get(index)).getId()));
                    }
                    index++;
                }
                categoriesAdapter.setSelectedIds(categoriesAdapter.selectedIds);
                new Handler(Looper.getMainLooper()).post(new CategoriesTask(categoriesAdapter, 28));
                return;
            }
            // Dismiss button of the already-set dialog built in case 10.
            case 8:
                fragment.filtersDialog.dismiss();
                return;
            // Action button of that dialog: schedules a change with argument 3, closes the dialog
            // and runs TaskDispatcher id 6 after 250 ms.
            case 9:
                AutoWallpaperChangerUtilsKt.scheduleWallpaperChange(fragment.activity, 3);
                fragment.filtersDialog.dismiss();
                new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(this, 6), 250L);
                return;
            // Main auto changer entry. With the changer active, it builds the confirmation dialog
            // whose buttons use ids 3 and 4. When inactive with a live wallpaper set, it builds
            // the dialog whose buttons use ids 8 and 9. Otherwise it hands off to
            // onAutoChangeClicked.
            case 10: {
                if (!AutoWallpaperChangerUtilsKt.isAutoChangerActive(fragment.activity, false)) {
                    if (fragment.activity.prefs.getBoolean(PrefKeys.liveWallpaperSetKey, false)) {
                        // Assigned to the fragment field before the buttons are wired, because ids
                        // 8 and 9 dismiss whatever fragment.filtersDialog holds when they run.
                        fragment.filtersDialog = new f_2(fragment.activity, R.style.BottomSheetDialogThemeBackgroundDim);
                        try {
                            Window window = fragment.filtersDialog.getWindow();
                            Objects.requireNonNull(window);
                            window.requestFeature(1);
                        } catch (Exception e) {
                            int[] codes = AppConstants.encodedArrayA;
                            e.getMessage();
                        }
                        View inflate = fragment.j().inflate(R.layout.dialog_live_wallpapers_already_set, null);
                        fragment.filtersDialog.setContentView(inflate);
                        ((TextView) fragment.filtersDialog.findViewById(R.id.dialog_tx_dismiss)).setOnClickListener(new AWCSettingsClickListener(fragment, 8));
                        ((TextView) fragment.filtersDialog.findViewById(R.id.dialog_tx_action)).setOnClickListener(new AWCSettingsClickListener(fragment, 9));
                        // Unlike the other dialogs built in this class, this one is shown at once
                        // rather than through a posted task.
                        fragment.filtersDialog.j().setState(3);
                        fragment.filtersDialog.create();
                        fragment.filtersDialog.show();
                    } else {
                        AWCSettingsFragment.onAutoChangeClicked(fragment);
                    }
                } else {
                    // Stored in permissionDialog so that ids 3 and 4 and AWCSettingsDelayedTask id
                    // 0 all reach this instance.
                    fragment.permissionDialog = new f_2(fragment.activity, R.style.BottomSheetDialogThemeBackgroundDim);
                    try {
                        Window window = fragment.permissionDialog.getWindow();
                        Objects.requireNonNull(window);
                        window.requestFeature(1);
                    } catch (Exception e) {
                        int[] codes = AppConstants.encodedArrayA;
                        e.getMessage();
                    }
                    View inflate = fragment.j().inflate(R.layout.dialog_auto_wallpaper_changer, null);
                    fragment.permissionDialog.setContentView(inflate);
                    ((TextView) fragment.permissionDialog.findViewById(R.id.dialog_tx_action)).setOnClickListener(new AWCSettingsClickListener(fragment, 3));
                    ((TextView) fragment.permissionDialog.findViewById(R.id.dialog_tx_dismiss)).setOnClickListener(new AWCSettingsClickListener(fragment, 4));
                    new Handler(Looper.getMainLooper()).post(new AWCSettingsDelayedTask(fragment, 0));
                }
                return;
            }
            case 11:
                fragment.blurDialog.dismiss();
                return;
            // Interval picker where change-on-unlock takes precedence, so while it is on only a
            // message is shown. Otherwise an active changer opens the predefined or the specific
            // time dialog according to intervalModeKey, and an inactive changer gets a message.
            case 12:
                if (fragment.activity.prefs.getBoolean(AppConstants.changeOnUnlockKey, AppConstants.changeOnUnlockDefault)) {
                    q_2.f(fragment.binding.rootView, "Disable '" + fragment.activity.getString(R.string.change_on_screen_unlock_text) + "' option to select the time interval", -1).h();
                } else if (AutoWallpaperChangerUtilsKt.isAutoChangerActive(fragment.activity, false)) {
                    if (fragment.activity.prefs.getString(AppConstants.intervalModeKey, AppConstants.intervalModeDefault).equals(DefaultMode.predefinedMode)) {
                        fragment.showPredefinedTimeDialog();
                    } else {
                        fragment.showSpecificTimeDialog();
                    }
                } else {
                    q_2.f(fragment.binding.rootView, "Enable 'Auto Wallpaper Changer' feature to select the time interval", -1).h();
                }
                return;
            // Dark and blur open the same seek bar dialog, differing in title, keys and the last
            // argument: 20 for dark, 40 for blur.
            case 13:
                fragment.showSeekBarDialog("Dark", AppConstants.darkKey, AppConstants.darkLevelKey, 20);
                return;
            case 14:
                fragment.showSeekBarDialog("Blur", AppConstants.blurKey, AppConstants.blurLevelKey, 40);
                return;
            // Cases 17 and 15 and the default share one pattern: read the preference, then set the
            // switch and the stored value to its opposite.
            case 17: {
                if (fragment.activity.prefs.getBoolean(AppConstants.doubleTapKey, AppConstants.doubleTapDefault)) {
                    fragment.doubleTapSwitch.setChecked(false);
                    SharedPreferences.Editor editor = fragment.activity.prefs.edit();
                    editor.putBoolean(AppConstants.doubleTapKey, false);
                    editor.apply();
                    return;
                }
                fragment.doubleTapSwitch.setChecked(true);
                SharedPreferences.Editor editor = fragment.activity.prefs.edit();
                editor.putBoolean(AppConstants.doubleTapKey, true);
                editor.apply();
                return;
            }
            // Change on unlock can only be toggled while the changer is active, after which the
            // views are refreshed. When inactive, the preference stays as it was and only a
            // message is shown.
            case 16:
                if (AutoWallpaperChangerUtilsKt.isAutoChangerActive(fragment.activity, false)) {
                    if (fragment.activity.prefs.getBoolean(AppConstants.changeOnUnlockKey, AppConstants.changeOnUnlockDefault)) {
                        fragment.changeOnScreenUnlockSwitch.setChecked(false);
                        SharedPreferences.Editor editor = fragment.activity.prefs.edit();
                        editor.putBoolean(AppConstants.changeOnUnlockKey, false);
                        editor.apply();
                    } else {
                        fragment.changeOnScreenUnlockSwitch.setChecked(true);
                        SharedPreferences.Editor editor = fragment.activity.prefs.edit();
                        editor.putBoolean(AppConstants.changeOnUnlockKey, true);
                        editor.apply();
                    }
                    fragment.updateSettingsViews();
                    return;
                }
                q_2.f(fragment.binding.rootView, "Enable 'Auto Wallpaper Changer' to Skip the Current Wallpaper.", -1).h();
                return;
            case 15: {
                if (fragment.activity.prefs.getBoolean(AppConstants.key1578, AppConstants.falseFlagNinth)) {
                    fragment.randomiseSwitch.setChecked(false);
                    SharedPreferences.Editor editor = fragment.activity.prefs.edit();
                    editor.putBoolean(AppConstants.key1578, false);
                    editor.apply();
                    return;
                }
                fragment.randomiseSwitch.setChecked(true);
                SharedPreferences.Editor editor = fragment.activity.prefs.edit();
                editor.putBoolean(AppConstants.key1578, true);
                editor.apply();
                return;
            }
            default: {
                if (fragment.activity.prefs.getBoolean(AppConstants.longPressKey, AppConstants.longPressDefault)) {
                    fragment.longPressSwitch.setChecked(false);
                    SharedPreferences.Editor editor = fragment.activity.prefs.edit();
                    editor.putBoolean(AppConstants.longPressKey, false);
                    editor.apply();
                    return;
                }
                fragment.longPressSwitch.setChecked(true);
                SharedPreferences.Editor editor = fragment.activity.prefs.edit();
                editor.putBoolean(AppConstants.longPressKey, true);
                editor.apply();
                return;
            }
        }
    }
}
