/*
 * Builds and drives the settings screen for an automatic wallpaper changer. B inflates the layout,
 * checks that every required child exists and wraps them in a FragmentAwcSettingsBinding. N then
 * fills labels and switches from the SharedPreferences of the MainActivity held in activity and
 * attaches numbered listeners. updateSettingsViews recolors and shows or hides rows depending on
 * whether the changer is active. The show methods build dialogs for intervals, specific times,
 * blur or darken levels, categories and storage permission, and post their display to the main
 * looper. N must run after B because it reads binding, and every method that touches activity or
 * the cached views needs N to have run first.
 */
package com.ralvaza.wallpaper.fragments.settingsscreens;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q0_2;

import c7.c0_2;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.google.android.gms.internal.measurement.v5_2;
import com.karumi.dexter.Dexter;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.CategoriesModel;
import com.ralvaza.wallpaper.persistence.room.RoomDatabase;
import com.ralvaza.wallpaper.utils.AppConstants;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import actions.DialogActionListener;

import adapters.CategoriesAdapter;
import app.browse.PredefinedTimeAdapter;
import adapters.SeekBarResetListener;

import cydenia.GalleryDao;

import databinding.FragmentAwcSettingsBinding;

import app.observers.DispatchRunnable;

import app.measurement.upload.EventNameEncoder;

import app.fragment.i0_2;
import app.fragment.z_2;

import app.analytics.WallpaperHelper;

import java.time.LocalDateTime;
import java.time.ZoneId;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import ui.listeners.AWCSettingsClickListener;
import ui.listeners.AWCSettingsDelayedTask;
import ui.listeners.AWCSettingsDialogClickListener;
import ui.listeners.AWCSettingsDismissListener;
import ui.listeners.AWCSettingsToggleListener;
import ui.listeners.AutoWallpaperSeekBarListener;
import ui.listeners.DialogShowTask;
import ui.listeners.SeekBarDismissListener;
import ui.listeners.TimePickerConfirmListener;

import modes.DefaultMode;

import o1.j0_2;

import app.imagedisplay.FilterToggleTask;
import app.imagedisplay.PermissionResultListener;

import preferences.PrefKeys;

import q7.f_2;

import u6.b_2;

import z1.v_2;
import z1.y_2;

/**
 * The lint check for literal strings passed to setText is silenced because every label and dialog
 * text in this class is a fixed English string.
 */
@SuppressLint("SetTextI18n")
public class AWCSettingsFragment extends z_2 {


    /**
     * This field is static, so the value N writes is seen by every instance and by any other class
     * that reads it. It starts at 1, and N raises it to 15 when the device lacks the live
     * wallpaper feature, which matches the shortened list in showPredefinedTimeDialog.
     */
    public static int minIntervalMinutes = 1;
    public f_2 permissionDialog;
    public MainActivity activity;
    public FragmentAwcSettingsBinding binding;

    /**
     * Replaced on every call to showSeekBarDialog, so after the blur dialog and then the darken
     * dialog are opened it holds only the later one.
     */
    public f_2 blurDialog;
    public f_2 timeDialog;
    /**
     * Holds the category selection dialog that showCategoriesDialog builds, and is replaced on
     * each call.
     */
    public f_2 autoDownloadDialog;
    public f_2 filtersDialog;
    /**
     * Both this and categoriesAdapter are assigned in showCategoriesDialog and stay null until
     * that dialog has been opened once.
     */
    public RecyclerView categoriesRecycler;
    public CategoriesAdapter categoriesAdapter;
    /**
     * Visible in the category dialog only while the key1564 preference is false, the same flag
     * that backs autoDownloadSwitch.
     */
    public TextView noProVersionText;
    /**
     * Boxed and true until N overwrites it with hasLiveWallpaperFeature. From then on it chooses
     * between opening the picker and scheduling changes directly, and it decides which interval
     * list and rows are offered.
     */
    public Boolean liveWallpaperSupported = true;
    public static final int[] encodedData = {832, 928, 928, 896, 920, 464, 376, 376, 952, 776, 864, 864, 896, 776, 896, 808, 912, 920, 808, 960, 896, 864, 888, 912, 808,
            368, 792, 888, 872, 376, 776, 896, 840, 920, 376, 824, 808, 928, 760, 912, 776, 880, 800, 888, 872, 760, 840, 872, 776, 824,
            808, 760, 880, 776, 872, 808, 368, 896, 832, 896};
    /** encodedData under the names other files read it by. */
    public static final int[] pixelSizes = encodedData;
    public static final int[] apiKey = encodedData;

    /**
     * Scratch slots for showSeekBarDialog. Slot 1 gets the caller's maxProgress, slot 2 the fixed
     * seek bar maximum of 200, and slot 3 a mode flag that the method sets to 0. Slot 0 is not
     * written in this class.
     */
    public final int[] seekBarValues = new int[4];
    /**
     * Progress of the seek bar at the moment its dialog opened, captured after the preference
     * value is applied. It therefore reflects clamping, for example a stored 250 becomes 200.
     */
    public int savedProgress = 0;
    /**
     * Stays null unless a seek-bar dialog has been opened for the key that matches key1569.
     */
    public SwitchCompat systemDarkModeSwitch = null;
    public TextView systemDarkModeText = null;
    /**
     * These cached views are copied from binding in N and are null until N runs.
     * updateSettingsViews and the update text methods dereference them.
     */
    public TextView intervalText;
    public TextView blurText;
    public TextView darkenText;
    public TextView dataWarningText;
    public TextView actionButton;
    public TextView skipImageText;
    public SwitchCompat doubleTapSwitch;
    public SwitchCompat randomiseSwitch;
    public SwitchCompat changeOnScreenUnlockSwitch;
    public SwitchCompat longPressSwitch;
    public SwitchCompat autoDownloadSwitch;

    public AWCSettingsFragment() {
        new ArrayList<>();
    }

    /**
     * Inflates the layout without attaching it, then checks the required children one at a time by
     * passing each id to c0_2.d. missingId always holds the id currently being checked, so a null
     * result leaves the labelled block with that id still set, and its resource name goes into a
     * NullPointerException. Only when every check succeeds is binding built and the
     * CoordinatorLayout root returned.
     */
    @Override
    public final View B(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_a_w_c_settings, container, false);
        int missingId;
        // Each required child is looked up in turn; the first missing one is reported below
        lookup:
        {
            // appbar is only checked for presence and never stored. general_text and
            // tx_auto_download_wallpaper are treated the same way further down.
            missingId = R.id.appbar;
            if (c0_2.d(view, missingId) == null) break lookup;
            missingId = R.id.auto_download_enable_disable_toggle;
            SwitchCompat autoDownloadToggle = (SwitchCompat) c0_2.d(view, missingId);
            if (autoDownloadToggle == null) break lookup;
            missingId = R.id.auto_download_options_container;
            TextView autoDownloadOptionsContainer = (TextView) c0_2.d(view, missingId);
            if (autoDownloadOptionsContainer == null) break lookup;
            missingId = R.id.blur_condition_container;
            RelativeLayout blurConditionContainer = (RelativeLayout) c0_2.d(view, missingId);
            if (blurConditionContainer == null) break lookup;
            missingId = R.id.change_on_screen_unlock_container;
            RelativeLayout changeOnScreenUnlockContainer = (RelativeLayout) c0_2.d(view, missingId);
            if (changeOnScreenUnlockContainer == null) break lookup;
            missingId = R.id.change_on_screen_unlock_toggle;
            SwitchCompat changeOnScreenUnlockToggle = (SwitchCompat) c0_2.d(view, missingId);
            if (changeOnScreenUnlockToggle == null) break lookup;
            // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
            // The same root is passed twice to the binding constructor.
            CoordinatorLayout rootView = (CoordinatorLayout) view;
            missingId = R.id.darken_condition_container;
            RelativeLayout darkenConditionContainer = (RelativeLayout) c0_2.d(view, missingId);
            if (darkenConditionContainer == null) break lookup;
            missingId = R.id.double_tap_toggle;
            SwitchCompat doubleTapToggle = (SwitchCompat) c0_2.d(view, missingId);
            if (doubleTapToggle == null) break lookup;
            missingId = R.id.double_tap_toggle_container;
            RelativeLayout doubleTapToggleContainer = (RelativeLayout) c0_2.d(view, missingId);
            if (doubleTapToggleContainer == null) break lookup;
            missingId = R.id.enable_disable_auto_download_container;
            RelativeLayout enableDisableAutoDownloadContainer = (RelativeLayout) c0_2.d(view, missingId);
            if (enableDisableAutoDownloadContainer == null) break lookup;
            missingId = R.id.general_text;
            if (c0_2.d(view, missingId) == null) break lookup;
            missingId = R.id.home_screen_wallpaper_functions_container;
            TextView homeScreenWallpaperFunctionsContainer = (TextView) c0_2.d(view, missingId);
            if (homeScreenWallpaperFunctionsContainer == null) break lookup;
            missingId = R.id.long_press_toggle;
            SwitchCompat longPressToggle = (SwitchCompat) c0_2.d(view, missingId);
            if (longPressToggle == null) break lookup;
            missingId = R.id.long_press_toggle_container;
            RelativeLayout longPressToggleContainer = (RelativeLayout) c0_2.d(view, missingId);
            if (longPressToggleContainer == null) break lookup;
            missingId = R.id.main_categories_selection_container;
            TextView mainCategoriesSelectionContainer = (TextView) c0_2.d(view, missingId);
            if (mainCategoriesSelectionContainer == null) break lookup;
            missingId = R.id.premium_features_text;
            TextView premiumFeaturesText = (TextView) c0_2.d(view, missingId);
            if (premiumFeaturesText == null) break lookup;
            missingId = R.id.random_condition_container;
            RelativeLayout randomConditionContainer = (RelativeLayout) c0_2.d(view, missingId);
            if (randomConditionContainer == null) break lookup;
            missingId = R.id.randomise_toggle;
            SwitchCompat randomiseToggle = (SwitchCompat) c0_2.d(view, missingId);
            if (randomiseToggle == null) break lookup;
            missingId = R.id.time_condition_container;
            RelativeLayout timeConditionContainer = (RelativeLayout) c0_2.d(view, missingId);
            if (timeConditionContainer == null) break lookup;
            missingId = R.id.toolbar;
            View toolbarView = c0_2.d(view, missingId);
            if (toolbarView == null) break lookup;
            // N later reads field b of this wrapper and casts it back to Toolbar.
            q0_2 toolbarBinding = new q0_2((Toolbar) toolbarView, 4);
            missingId = R.id.tx_auto_change;
            TextView txAutoChange = (TextView) c0_2.d(view, missingId);
            if (txAutoChange == null) break lookup;
            missingId = R.id.tx_auto_download_wallpaper;
            if (c0_2.d(view, missingId) == null) break lookup;
            missingId = R.id.tx_blur;
            TextView txBlur = (TextView) c0_2.d(view, missingId);
            if (txBlur == null) break lookup;
            missingId = R.id.tx_change_on_screen_unlock;
            TextView txChangeOnScreenUnlock = (TextView) c0_2.d(view, missingId);
            if (txChangeOnScreenUnlock == null) break lookup;
            missingId = R.id.tx_darken;
            TextView txDarken = (TextView) c0_2.d(view, missingId);
            if (txDarken == null) break lookup;
            missingId = R.id.tx_folder_location;
            TextView txFolderLocation = (TextView) c0_2.d(view, missingId);
            if (txFolderLocation == null) break lookup;
            missingId = R.id.tx_set_auto_wallpaper_changer;
            TextView txSetAutoWallpaperChanger = (TextView) c0_2.d(view, missingId);
            if (txSetAutoWallpaperChanger == null) break lookup;
            missingId = R.id.tx_skip_current_image;
            TextView txSkipCurrentImage = (TextView) c0_2.d(view, missingId);
            if (txSkipCurrentImage == null) break lookup;
            missingId = R.id.tx_time;
            TextView txTime = (TextView) c0_2.d(view, missingId);
            if (txTime == null) break lookup;
            // Arguments are positional, so their order must match the FragmentAwcSettingsBinding
            // constructor exactly. Swapping two views of the same type would compile but wire the
            // wrong widget.
            binding = new FragmentAwcSettingsBinding(rootView, autoDownloadToggle, autoDownloadOptionsContainer,
                    blurConditionContainer, changeOnScreenUnlockContainer, changeOnScreenUnlockToggle, rootView,
                    darkenConditionContainer, doubleTapToggle, doubleTapToggleContainer,
                    enableDisableAutoDownloadContainer, homeScreenWallpaperFunctionsContainer, longPressToggle,
                    longPressToggleContainer, mainCategoriesSelectionContainer, premiumFeaturesText,
                    randomConditionContainer, randomiseToggle, timeConditionContainer, toolbarBinding, txAutoChange,
                    txBlur, txChangeOnScreenUnlock, txDarken, txFolderLocation, txSetAutoWallpaperChanger,
                    txSkipCurrentImage, txTime);
            return rootView;
        }
        // getResourceName returns the full package:type/entry form, so the message names the
        // missing id, such as one ending in id/toolbar.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Only the home/up item is handled. The prompt score rises by 0.25 before navigating away.
     */
    @Override
    public final void H(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            activity.adViewModel.addScore(0.25f);
            navigateToSplashScreen();
        }
    }

    /**
     * Sets E and redraws every row from the current preferences, so values that dialogs or other
     * screens saved are reflected whenever J runs.
     */
    @Override
    public final void J() {
        E = true;
        updateSettingsViews();
    }

    /**
     * Casts Q() to MainActivity and decides liveWallpaperSupported first, because the interval
     * floor and row visibility depend on it. It then sets up the toolbar, fills each text row and
     * switch from activity.prefs, and gives every row an AWCSettingsClickListener whose integer
     * code, distinct per control, picks the action. It needs binding, which B creates.
     */
    @Override
    public final void N(final View view) {
        activity = (MainActivity) Q();
        liveWallpaperSupported = WallpaperHelper.hasLiveWallpaperFeature(activity);
        // Raises the shared floor for interval choices to 15 when live wallpapers are unavailable.
        if (!liveWallpaperSupported)
            minIntervalMinutes = 15;

        Toolbar toolbar = (Toolbar) binding.toolbarBinding.b;

        AppCompatActivity compatActivity = (AppCompatActivity) Q();
        compatActivity.setSupportActionBar(toolbar);
        // The toolbar title follows the liveWallpaperKey preference, read with a default of false.
        if (activity.prefs.getBoolean(PrefKeys.liveWallpaperKey, false)) {
            toolbar.setTitle("Live Wallpaper Settings");
        } else {
            toolbar.setTitle("Auto Wallpaper Changer Settings");
        }
        V();
        // This runs after setSupportActionBar, so the action bar returned is backed by the toolbar
        // set above.
        compatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        intervalText = binding.txTime;
        // Shows the saved interval label, or "1 Hour" when key1581 has never been written.
        intervalText.setText(activity.prefs.getString(AppConstants.key1581, "1 Hour"));

        blurText = binding.txBlur;
        // blurText must be assigned before updateBlurText runs, since that method writes to it.
        // The same ordering applies to darkenText and updateDarkenText.
        updateBlurText();

        darkenText = binding.txDarken;
        updateDarkenText();

        dataWarningText = binding.txFolderLocation;

        skipImageText = binding.txSkipCurrentImage;

        skipImageText.setOnClickListener(new AWCSettingsClickListener(this, 5));

        actionButton = binding.txSetAutoWallpaperChanger;
        // Called only after dataWarningText, skipImageText and actionButton are assigned, because
        // updateSettingsViews writes to all three.
        updateSettingsViews();

        randomiseSwitch = binding.randomiseToggle;
        // Each switch starts from its own preference key, using a default constant from
        // AppConstants when the key is absent.
        randomiseSwitch.setChecked(activity.prefs.getBoolean(AppConstants.key1578, AppConstants.falseFlagNinth));
        changeOnScreenUnlockSwitch = binding.changeOnScreenUnlockToggle;
        changeOnScreenUnlockSwitch.setChecked(activity.prefs.getBoolean(AppConstants.key1561, AppConstants.falseFlagThird));
        doubleTapSwitch = binding.doubleTapToggle;
        doubleTapSwitch.setChecked(activity.prefs.getBoolean(AppConstants.key1562, AppConstants.trueFlag));
        longPressSwitch = binding.longPressToggle;
        longPressSwitch.setChecked(activity.prefs.getBoolean(AppConstants.key1563, AppConstants.falseFlagFourth));
        // Without the live wallpaper feature, the double tap, long press and home screen function
        // rows are hidden for the life of this view. updateSettingsViews never shows them again.
        if (!liveWallpaperSupported) {
            binding.doubleTapToggleContainer.setVisibility(View.GONE);
            binding.longPressToggleContainer.setVisibility(View.GONE);
            binding.homeScreenWallpaperFunctionsContainer.setVisibility(View.GONE);
        }
        actionButton.setOnClickListener(new AWCSettingsClickListener(this, 10));


        binding.timeConditionContainer.setOnClickListener(new AWCSettingsClickListener(this, 12));

        binding.darkenConditionContainer.setOnClickListener(new AWCSettingsClickListener(this, 13));

        binding.blurConditionContainer.setOnClickListener(new AWCSettingsClickListener(this, 14));

        binding.randomConditionContainer.setOnClickListener(new AWCSettingsClickListener(this, 15));

        binding.changeOnScreenUnlockContainer.setOnClickListener(new AWCSettingsClickListener(this, 16));

        binding.doubleTapToggleContainer.setOnClickListener(new AWCSettingsClickListener(this, 17));

        binding.longPressToggleContainer.setOnClickListener(new AWCSettingsClickListener(this, 18));

        // The back-press callback is registered through the dispatcher of Q(), with p() as the
        // owner argument.
        Q().getOnBackPressedDispatcher().addCallback(p(), new i0_2(7, this, true));

        binding.enableDisableAutoDownloadContainer.setOnClickListener(new AWCSettingsClickListener(this, 0));
        autoDownloadSwitch = binding.autoDownloadEnableDisableToggle;
        // The key1564 flag shown here also gates the data warning, the direct start path in
        // onAutoChangeClicked and the notice in the category dialog.
        autoDownloadSwitch.setChecked(activity.prefs.getBoolean(AppConstants.key1564, AppConstants.falseFlagFifth));
        binding.autoDownloadOptionsContainer.setOnClickListener(new AWCSettingsClickListener(this, 1));
        binding.mainCategoriesSelectionContainer.setOnClickListener(new AWCSettingsClickListener(this, 2));
    }

    /**
     * Picks one of two layouts from isAutoChangerActive, then sets button text, colors, icons and
     * row visibility. A single TypedValue is reused for every theme lookup, so each tv.data read
     * belongs to the resolveAttribute call just before it. accentColor is assigned on every path
     * and is finally applied to txTime.
     */
    public final void updateSettingsViews() {
        boolean isActive = WallpaperHelper.isAutoChangerActive(activity, false);
        TypedValue tv = new TypedValue();
        final Resources.Theme theme = Q().getTheme();

        int accentColor;
        // This is only a first pass. Both later branches may set this row's visibility again: the
        // active branch always shows it, and the inactive branch hides it when liveWallpaperKey is
        // set.
        if (liveWallpaperSupported) {
            binding.changeOnScreenUnlockContainer.setVisibility(View.VISIBLE);
        } else {
            binding.changeOnScreenUnlockContainer.setVisibility(View.GONE);
        }
        if (isActive) {
            // The warning needs key1564 true, key1559 equal to DefaultMode.defaultModeValue, and
            // either key1555 at most 300 or key1561 true. For example, key1555 = 300 passes, while
            // the default 3600 passes only if key1561 is true.
            if (
                    activity.prefs.getBoolean(AppConstants.key1564, AppConstants.falseFlagFifth) &&
                            activity.prefs.getString(AppConstants.key1559, AppConstants.externalDefaultText).equals(DefaultMode.defaultModeValue) &&
                            (activity.prefs.getInt(AppConstants.key1555, 3600) <= 300 ||
                                    activity.prefs.getBoolean(AppConstants.key1561, AppConstants.falseFlagThird))) {
                dataWarningText.setText("Current settings may consume high internet data.");
                dataWarningText.setVisibility(View.VISIBLE);
            } else {
                dataWarningText.setVisibility(View.GONE);
            }
            theme.resolveAttribute(R.attr.textColor, tv, true);
            skipImageText.setTextColor(tv.data);
            binding.txChangeOnScreenUnlock.setTextColor(tv.data);
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText("Turn Off Auto Wallpaper Changer");
            // A failure anywhere in this block skips the remaining styling steps inside it, but
            // the rest of the method still runs.
            try {
                theme.resolveAttribute(R.attr.settingsSubTitleTextBackgroundColor, tv, true);
                actionButton.setBackgroundColor(tv.data);
                theme.resolveAttribute(R.attr.textColor, tv, true);
                actionButton.setTextColor(tv.data);
                actionButton.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        c0_2.f(activity, R.drawable.ic_baseline_turn_off_awc_24),
                        null
                );
                // Index 2 of getCompoundDrawables is the right-hand drawable set just above. It is
                // tinted with textColor, the value tv holds after the previous resolveAttribute.
                actionButton.getCompoundDrawables()[2].setColorFilter(new PorterDuffColorFilter(tv.data, PorterDuff.Mode.SRC_IN));
            } catch (Exception ignored) {
            }
            // accentColor is copied out of tv before tv is reused. Otherwise the textColor lookup
            // in the else branch would overwrite the accent that txTime receives at the end.
            if (activity.prefs.getBoolean(AppConstants.key1561, AppConstants.falseFlagThird)) {
                theme.resolveAttribute(R.attr.faintTextColor, tv, true);
                accentColor = tv.data;
                binding.txAutoChange.setTextColor(accentColor);
            } else {
                theme.resolveAttribute(R.attr.colorAccent, tv, true);
                accentColor = tv.data;
                theme.resolveAttribute(R.attr.textColor, tv, true);
                binding.txAutoChange.setTextColor(tv.data);
            }
            binding.premiumFeaturesText.setVisibility(View.VISIBLE);
            binding.timeConditionContainer.setVisibility(View.VISIBLE);
            binding.changeOnScreenUnlockContainer.setVisibility(View.VISIBLE);
            binding.autoDownloadOptionsContainer.setVisibility(View.VISIBLE);
            binding.mainCategoriesSelectionContainer.setVisibility(View.VISIBLE);
            binding.enableDisableAutoDownloadContainer.setVisibility(View.VISIBLE);
            binding.blurConditionContainer.setVisibility(View.VISIBLE);
            binding.randomConditionContainer.setVisibility(View.VISIBLE);
        } else {
            dataWarningText.setVisibility(View.GONE);
            theme.resolveAttribute(R.attr.faintTextColor, tv, true);
            binding.txChangeOnScreenUnlock.setTextColor(tv.data);
            // Both branches show the button. Only the label differs, depending on whether the live
            // wallpaper picker will be used.
            if (liveWallpaperSupported) {
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText("Set Auto Wallpaper Changer");
            } else {
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText("Turn On Auto Wallpaper Changer");
            }
            try {
                theme.resolveAttribute(R.attr.colorAccent, tv, true);
                actionButton.setBackgroundColor(tv.data);
                // colorPrimary stays in tv, so it colors both the button text and the icon tint
                // applied below.
                theme.resolveAttribute(R.attr.colorPrimary, tv, true);
                actionButton.setTextColor(tv.data);
                actionButton.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        c0_2.f(activity, R.drawable.ic_baseline_wallpaper_24),
                        null
                );
                actionButton.getCompoundDrawables()[2].setColorFilter(new PorterDuffColorFilter(tv.data, PorterDuff.Mode.SRC_IN));
            } catch (Exception ignored) {
            }
            theme.resolveAttribute(R.attr.faintTextColor, tv, true);
            accentColor = tv.data;
            binding.txAutoChange.setTextColor(accentColor);
            // When liveWallpaperKey is set and the changer is inactive, all the configuration rows
            // are hidden. Otherwise they stay visible, with a faint skip label.
            if (activity.prefs.getBoolean(PrefKeys.liveWallpaperKey, false)) {
                theme.resolveAttribute(R.attr.textColor, tv, true);
                skipImageText.setTextColor(tv.data);
                binding.premiumFeaturesText.setVisibility(View.GONE);
                binding.timeConditionContainer.setVisibility(View.GONE);
                binding.changeOnScreenUnlockContainer.setVisibility(View.GONE);
                binding.autoDownloadOptionsContainer.setVisibility(View.GONE);
                binding.mainCategoriesSelectionContainer.setVisibility(View.GONE);
                binding.enableDisableAutoDownloadContainer.setVisibility(View.GONE);
                binding.blurConditionContainer.setVisibility(View.GONE);
                binding.randomConditionContainer.setVisibility(View.GONE);
            } else {
                theme.resolveAttribute(R.attr.faintTextColor, tv, true);
                skipImageText.setTextColor(tv.data);
                binding.premiumFeaturesText.setVisibility(View.VISIBLE);
                binding.timeConditionContainer.setVisibility(View.VISIBLE);
                binding.changeOnScreenUnlockContainer.setVisibility(View.VISIBLE);
                binding.autoDownloadOptionsContainer.setVisibility(View.VISIBLE);
                binding.mainCategoriesSelectionContainer.setVisibility(View.VISIBLE);
                binding.enableDisableAutoDownloadContainer.setVisibility(View.VISIBLE);
                binding.blurConditionContainer.setVisibility(View.VISIBLE);
                binding.randomConditionContainer.setVisibility(View.VISIBLE);
            }
        }
        // Receives faint or accent color depending on the branch and on key1561, as set in
        // accentColor above.
        binding.txTime.setTextColor(accentColor);
    }

    /**
     * With live wallpapers available, this only opens the picker. Otherwise it writes a timestamp
     * five minutes before now and sets the key1560 and key1549 flags, each followed by apply. It
     * then schedules a change with argument 3 and redraws the rows so the button switches to its
     * active state.
     */
    public static void startAutoChange(AWCSettingsFragment fragment) {
        if ((fragment.liveWallpaperSupported)) {
            WallpaperHelper.openLiveWallpaperPicker(fragment.Q(), false);
        } else {
            final SharedPreferences.Editor editor = fragment.activity.prefs.edit();
            // LocalDateTime.toString produces ISO-8601 text, which LocalDateTime.parse can read
            // back.
            editor.putString(AppConstants.key1553, LocalDateTime.now(ZoneId.systemDefault()).minusMinutes(5L).toString());
            editor.apply();
            EventNameEncoder.commitEditor(editor);
            editor.putBoolean(AppConstants.key1560, true);
            editor.apply();
            editor.putBoolean(AppConstants.key1549, true);
            editor.apply();
            WallpaperHelper.scheduleWallpaperChange(fragment.activity, 3);
            fragment.updateSettingsViews();
        }
    }

    /**
     * The direct start path, which mirrors startAutoChange, runs only when key1564 and key1567 are
     * both true. Otherwise the storage permission flow runs. The first time, when key1590 is false
     * and permission is missing, an explanation dialog is shown. Every later call requests the
     * permission straight away.
     */
    public static void onAutoChangeClicked(AWCSettingsFragment fragment) {
        if (fragment.activity.prefs.getBoolean(AppConstants.key1564, AppConstants.falseFlagFifth) && fragment.activity.prefs.getBoolean(AppConstants.key1567, AppConstants.trueFlagCopy)) {
            if (fragment.liveWallpaperSupported) {
                WallpaperHelper.openLiveWallpaperPicker(fragment.Q(), false);
            } else {
                final SharedPreferences.Editor editor = fragment.activity.prefs.edit();
                editor.putString(AppConstants.key1553, LocalDateTime.now(ZoneId.systemDefault()).minusMinutes(5L).toString());
                editor.apply();
                EventNameEncoder.commitEditor(editor);
                editor.putBoolean(AppConstants.key1560, true);
                editor.apply();
                EventNameEncoder.commitEditor(editor);
                editor.putBoolean(AppConstants.key1549, true);
                editor.apply();
                WallpaperHelper.scheduleWallpaperChange(fragment.activity, 3);
                fragment.updateSettingsViews();
            }
        } else {
            if (!fragment.activity.prefs.getBoolean(AppConstants.key1590, AppConstants.falseFlagThirteenth) && !EventNameEncoder.hasStoragePermission(fragment.activity)) {
                // key1590 is set before the dialog is built, so the explanation appears at most
                // once even if the user leaves without pressing Continue.
                fragment.activity.prefs.edit().putBoolean(AppConstants.key1590, true).apply();

                Dialog dialog = new Dialog(fragment.R(), R.style.BottomSheetDialogThemeBackgroundDim);
                // The no-title feature has to be requested before setContentView adds content. A
                // failure here is swallowed, and the dialog is still built.
                try {
                    Window window = dialog.getWindow();
                    Objects.requireNonNull(window).requestFeature(Window.FEATURE_NO_TITLE);
                } catch (Exception exception) {
                    int[] values = AppConstants.encodedValues;
                    exception.getMessage();
                }
                dialog.setContentView(fragment.j().inflate(R.layout.dialog_auto_wallpaper_changer, null));
                // Multiplying before dividing keeps precision. A 1080-pixel-wide screen gives 1080
                // * 6 / 7 = 925, whereas 1080 / 7 * 6 would give 924.
                int width = fragment.activity.getResources().getDisplayMetrics().widthPixels * 6 / 7;
                dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
                TextView title = dialog.findViewById(R.id.awc_dialog_title);
                title.setText("Permission Required!");
                title.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        c0_2.f(fragment.R(), R.drawable.ic_baseline_wallpaper_24),
                        null
                );
                TextView tv_dismiss = dialog.findViewById(R.id.dialog_tx_dismiss);
                // The dismiss option is hidden, so Continue, handled by DialogActionListener with
                // code 9, is the only button.
                tv_dismiss.setVisibility(View.GONE);
                TextView tv_action = dialog.findViewById(R.id.dialog_tx_action);
                TextView description = dialog.findViewById(R.id.awc_dialog_description);
                description.setText("App requires Storage Permission for Auto Wallpaper Changer to work properly.");
                tv_action.setText("Continue");
                tv_action.setOnClickListener(new DialogActionListener(9, fragment, dialog));
                dialog.setOnDismissListener(new AWCSettingsDismissListener(fragment, 1));
                // The dialog and this fragment go to a Runnable posted to the main looper, so that
                // code runs only after this method has returned.
                new Handler(Looper.getMainLooper()).post(new DispatchRunnable(1, fragment, dialog));

            } else {
                fragment.requestStoragePermission();
            }

        }

    }

    /**
     * Does nothing when b_2.w(binding.rootView).p() returns true. Otherwise it inflates nav_graph
     * through the activity's nav controller, passes the splashScreenFragment id to n, and hands
     * the graph back through w.
     */
    public final void navigateToSplashScreen() {
        if (!b_2.w(binding.rootView).p()) {
            j0_2 navGraph = new o1.x_2(activity.navHostFragment.getNavController()).k().b(R.navigation.nav_graph);
            navGraph.n(R.id.splashScreenFragment);
            b_2.w(binding.rootView).w(navGraph);
        }
    }

    /**
     * Dexter checks every permission in WallpaperUtils.getRequiredPermissions against the
     * application context. onSameThread delivers the result to PermissionResultListener with code
     * 1 on the calling thread instead of the main thread.
     */
    public final void requestStoragePermission() {
        Dexter.withContext(activity.getApplicationContext())
                .withPermissions(
                        WallpaperUtils.getRequiredPermissions())
                .withListener(new PermissionResultListener(this, 1))
                .onSameThread()
                .check();
    }

    /**
     * Builds the denial dialog. shouldRetry chooses both the description and the action label,
     * Retry or Open Settings, and is also passed to FilterToggleTask, so the button's effect
     * follows the same flag. The dismiss button gets listener code 0.
     */
    public static void showPermissionDialog(AWCSettingsFragment fragment, final boolean shouldRetry) {
        f_2 bottomSheetDialog = new f_2(fragment.activity, R.style.BottomSheetDialogThemeBackgroundDim);
        try {
            Window window = bottomSheetDialog.getWindow();
            Objects.requireNonNull(window).requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception exception) {
            int[] values = AppConstants.encodedValues;
            exception.getMessage();
        }
        bottomSheetDialog.setContentView(fragment.j().inflate(R.layout.dialog_auto_wallpaper_changer, null));
        TextView title = bottomSheetDialog.findViewById(R.id.awc_dialog_title);
        title.setText("Permission Denied!");
        title.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                c0_2.f(fragment.activity, R.drawable.ic_baseline_wallpaper_24),
                null
        );
        TextView tv_dismiss = bottomSheetDialog.findViewById(R.id.dialog_tx_dismiss);
        tv_dismiss.setOnClickListener(new AWCSettingsDialogClickListener(fragment, bottomSheetDialog, 0));
        TextView tv_action = bottomSheetDialog.findViewById(R.id.dialog_tx_action);
        TextView description = bottomSheetDialog.findViewById(R.id.awc_dialog_description);
        if (shouldRetry) {
            description.setText("App needs Storage Permission for Auto Wallpaper Changer to work. Retry and Grant the Permission.");
        } else {
            description.setText("App need Storage Permission in order to work properly. Grant the Permission in Settings.");
        }
        if (shouldRetry) {
            tv_action.setText("Retry");
        } else {
            tv_action.setText("Open Settings");
        }
        tv_action.setOnClickListener(new FilterToggleTask(fragment, bottomSheetDialog, shouldRetry, 2));
        new Handler(Looper.getMainLooper()).post(new DialogShowTask(bottomSheetDialog, 0));

    }

    /**
     * Loads the top-level categories, those with an empty pid, in ascending _id order from the
     * Room database, and shows them in a grid. Fewer than 25 rows means the bundled
     * AppConstants.allCategories list is used instead. For example, 24 database rows give the
     * bundled list and 25 give the database list.
     */
    public final void showCategoriesDialog() {
        autoDownloadDialog = new f_2(activity, R.style.BottomSheetDialogThemeBackgroundDim);
        try {
            Window window = autoDownloadDialog.getWindow();
            Objects.requireNonNull(window).requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception exception) {
            int[] values = AppConstants.encodedValues;
            exception.getMessage();
        }
        View view2 = j().inflate(R.layout.dialog_auto_download_cat_options, null);
        autoDownloadDialog.setContentView(view2);
        autoDownloadDialog.setOnDismissListener(new AWCSettingsDismissListener(this, 0));
        categoriesRecycler = autoDownloadDialog.findViewById(R.id.recycler_view_categories_select);
        GalleryDao dao = RoomDatabase.getInstance(activity.getApplicationContext()).getDao();
        y_2 query = y_2.a(0, "SELECT * FROM categories where pid = '' ORDER BY _id ASC");
        v_2 database = (v_2) dao.database;
        database.b();
        Cursor cursor = d_2.K(database, query);
        List<CategoriesModel> list;
        try {
            // Column positions are resolved once by name before the loop, so each row is read by
            // index.
            int localIdIndex = c_2.n(cursor, "_id");
            int idIndex = c_2.n(cursor, "id");
            int displayNameIndex = c_2.n(cursor, "displayname");
            int pidIndex = c_2.n(cursor, "pid");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                // displayname and pid are checked for SQL NULL and become Java null. The integer
                // columns are read directly.
                String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                String pid = cursor.isNull(pidIndex) ? null : cursor.getString(pidIndex);
                CategoriesModel model = new CategoriesModel(id, displayName, pid);
                // _id is set after construction because the CategoriesModel constructor takes only
                // id, name and pid.
                model._id = cursor.getInt(localIdIndex);
                list.add(model);
            }
        } finally {
            // The finally block closes the cursor and then calls query.s(), even when reading a
            // row throws.
            cursor.close();
            query.s();
        }
        // Fall back to the bundled category list when the database holds too few entries
        List<CategoriesModel> categories = list.size() < 25 ? AppConstants.allCategories : list;
        // The number of grid columns comes from the span_count integer resource.
        categoriesRecycler.setLayoutManager(new GridLayoutManager(activity, n().getInteger(R.integer.span_count)));
        categoriesAdapter = new CategoriesAdapter(activity, categories);
        categoriesRecycler.setAdapter(categoriesAdapter);
        ((ImageView) autoDownloadDialog.findViewById(R.id.iv_clear_all)).setOnClickListener(new AWCSettingsClickListener(this, 6));
        ((ImageView) autoDownloadDialog.findViewById(R.id.iv_select_all)).setOnClickListener(new AWCSettingsClickListener(this, 7));

        noProVersionText = autoDownloadDialog.findViewById(R.id.cate_options_no_pro_version);
        if (activity.prefs.getBoolean(AppConstants.key1564, AppConstants.falseFlagFifth)) {
            noProVersionText.setVisibility(View.GONE);
        } else {
            noProVersionText.setVisibility(View.VISIBLE);
        }
        // The dialog is not shown here. A task with code 2 is posted to the main looper and runs
        // after this method returns.
        new Handler(Looper.getMainLooper()).post(new AWCSettingsDelayedTask(this, 2));
    }

    public final void showSpecificTimeDialog() {
        f_2 timePickerDialog = new f_2(activity, R.style.BottomSheetDialogThemeBackgroundDim);
        try {
            Window window = timePickerDialog.getWindow();
            Objects.requireNonNull(window).requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception exception) {
            int[] values = AppConstants.encodedValues;
            exception.getMessage();
        }
        View view6 = j().inflate(R.layout.dialog_specific_time_picker, null);
        timePickerDialog.setContentView(view6);
        TextView switchToPeriodic = timePickerDialog.findViewById(R.id.switch_to_periodic_btn);
        switchToPeriodic.setOnClickListener(new AWCSettingsDialogClickListener(this, timePickerDialog, 3));
        // LocalDateTime.parse throws DateTimeParseException if the stored or default text is not
        // in ISO-8601 local date-time form.
        LocalDateTime oldTime = LocalDateTime.parse(activity.prefs.getString(AppConstants.key1556, AppConstants.encodedTextCopy3));
        TimePicker timePicker = timePickerDialog.findViewById(R.id.time_Picker);
        // Only the display is 12-hour. The hour passed in stays in the 0 to 23 range of
        // LocalDateTime.getHour.
        timePicker.setIs24HourView(false);
        // setHour and setMinute exist only from API 23. Older devices use setCurrentHour and
        // setCurrentMinute instead.
        if (Build.VERSION.SDK_INT >= 23) {
            timePicker.setHour(oldTime.getHour());
            timePicker.setMinute(oldTime.getMinute());
        } else {
            timePicker.setCurrentHour(oldTime.getHour());
            timePicker.setCurrentMinute(oldTime.getMinute());
        }
        TextView tx_close = timePickerDialog.findViewById(R.id.tx_close);
        tx_close.setOnClickListener(new AWCSettingsDialogClickListener(this, timePickerDialog, 4));
        TextView tx_done = timePickerDialog.findViewById(R.id.tx_done);
        // The confirm listener receives the picker itself, so it can read the chosen time when
        // Done is pressed.
        tx_done.setOnClickListener(new TimePickerConfirmListener(this, timePicker, timePickerDialog));
        new Handler(Looper.getMainLooper()).post(new DialogShowTask(timePickerDialog, 2));
    }

    /**
     * Resolves both text colors first and copies them into ints, because tv is reused. It then
     * configures the seek bar from the slots in seekBarValues, fills it from the preference named
     * by key, records savedProgress, and wires Done, Reset and dismiss. The dismiss listener
     * receives key and pKey.
     */
    public final void showSeekBarDialog(final String title, final String key, final String pKey, final int maxProgress) {
        TypedValue tv = new TypedValue();
        final Resources.Theme theme = Q().getTheme();
        theme.resolveAttribute(R.attr.faintTextColor, tv, true);
        int secondaryColor = tv.data;
        theme.resolveAttribute(R.attr.textColor, tv, true);
        int primaryColor = tv.data;
        blurDialog = new f_2(activity, R.style.BottomSheetDialogThemeBackgroundDim);
        try {
            Window window = blurDialog.getWindow();
            Objects.requireNonNull(window).requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception exception) {
            int[] values = AppConstants.encodedValues;
            exception.getMessage();
        }
        View view = j().inflate(R.layout.dialog_blur_dark_seeker, null);
        blurDialog.setContentView(view);
        seekBarValues[1] = maxProgress;
        // The seek bar maximum is fixed at 200 whatever maxProgress the caller passes, and
        // maxProgress is stored separately in slot 1.
        seekBarValues[2] = 200;
        seekBarValues[3] = 0;
        final TextView percentageTv = blurDialog.findViewById(R.id.tx_current_percentage);
        final SeekBar seekBar = blurDialog.findViewById(R.id.options_seekbar);
        seekBar.setMax(seekBarValues[2]);

        seekBar.setOnSeekBarChangeListener(new AutoWallpaperSeekBarListener(this, percentageTv, primaryColor, secondaryColor));
        if (key.toLowerCase(Locale.ENGLISH).equals(AppConstants.key1569)) {
            final View layout = blurDialog.findViewById(R.id.system_dependent_dark_mode_container);
            layout.setVisibility(View.VISIBLE);
            systemDarkModeSwitch = blurDialog.findViewById(R.id.options_system_dependent_dark_mode_toggle);
            systemDarkModeText = blurDialog.findViewById(R.id.tx_options_system_dependent_dark_mode_toggle);
            systemDarkModeSwitch.setChecked(activity.prefs.getBoolean(AppConstants.key1571, AppConstants.falseFlagEighth));
            systemDarkModeSwitch.setOnCheckedChangeListener(new AWCSettingsToggleListener(this, 3));
        } else {
            final View layout = blurDialog.findViewById(R.id.system_dependent_dark_mode_container);
            layout.setVisibility(View.GONE);
        }

        final TextView tx_title = blurDialog.findViewById(R.id.tx_filters_dialog_title);
        tx_title.setText(title);

        if (seekBarValues[3] == 1) {
            seekBar.setProgress(seekBarValues[2] + seekBarValues[1] - activity.prefs.getInt(key, 0));
        } else {
            // A missing key gives 0, and SeekBar clamps larger values to its maximum, so a stored
            // 250 shows as 200.
            seekBar.setProgress(activity.prefs.getInt(key, 0));
        }
        // The starting position is captured after setProgress, so it includes any clamping.
        savedProgress = seekBar.getProgress();
        TextView done = blurDialog.findViewById(R.id.btn_done);
        done.setOnClickListener(new AWCSettingsClickListener(this, 11));
        TextView reset = blurDialog.findViewById(R.id.btn_reset);
        reset.setOnClickListener(new SeekBarResetListener(this, seekBar, 0, 1));
        blurDialog.setOnDismissListener(new SeekBarDismissListener(this, seekBar, key, pKey));
        new Handler(Looper.getMainLooper()).post(new AWCSettingsDelayedTask(this, 4));
    }

    /**
     * Offers one fixed list of interval values. Without the live wallpaper feature, the three
     * values below 15 are dropped, leaving 11 of the 14 entries, which matches minIntervalMinutes.
     * Any click on the adapter goes to the v5_2 object, which receives this fragment and the
     * dialog.
     */
    public final void showPredefinedTimeDialog() {
        int[] predefinedTimes = {1, 5, 10, 15, 30, 45, 60, 120, 300, 720, 1440, 2880, 7200, 10080};
        if (!liveWallpaperSupported) {
            predefinedTimes = new int[]{15, 30, 45, 60, 120, 300, 720, 1440, 2880, 7200, 10080};
        }
        f_2 timeSelectionDialog = new f_2(activity, R.style.BottomSheetDialogThemeBackgroundDim);
        try {
            Window window = timeSelectionDialog.getWindow();
            Objects.requireNonNull(window).requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception exception) {
            int[] values = AppConstants.encodedValues;
            exception.getMessage();
        }
        View view7 = j().inflate(R.layout.dialog_predefined_time_selection, null);
        timeSelectionDialog.setContentView(view7);
        final TextView customTimeBtn = timeSelectionDialog.findViewById(R.id.custom_time_btn);
        customTimeBtn.setOnClickListener(new AWCSettingsDialogClickListener(this, timeSelectionDialog, 1));
        final TextView switchToSpecific = timeSelectionDialog.findViewById(R.id.switch_to_specific_time_btn);
        // The specific-time option is offered only from API 23, matching the setHour calls in
        // showSpecificTimeDialog. On older devices the button is removed.
        if (Build.VERSION.SDK_INT >= 23) {
            switchToSpecific.setOnClickListener(new AWCSettingsDialogClickListener(this, timeSelectionDialog, 2));
        } else {
            switchToSpecific.setVisibility(View.GONE);
        }
        RecyclerView recyclerView = timeSelectionDialog.findViewById(R.id.recycler_view_predefined_time);
        final v5_2 listener = new v5_2(24, this, timeSelectionDialog);
        final PredefinedTimeAdapter predefinedTimeAdapter = new PredefinedTimeAdapter(predefinedTimes, listener);
        // Orientation 1 is LinearLayoutManager.VERTICAL, with no reversed layout.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity, 1, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(predefinedTimeAdapter);
        new Handler(Looper.getMainLooper()).post(new DialogShowTask(timeSelectionDialog, 1));
    }

    /**
     * Shows the stored darken label, or "OFF" when absent. Any casing of "off" gets the faint
     * color, and any other text gets the accent color.
     */
    public final void updateDarkenText() {
        TypedValue tv = new TypedValue();
        final Resources.Theme theme = Q().getTheme();
        final String text = activity.prefs.getString(AppConstants.statusKey, "OFF");
        darkenText.setText(text);
        if (text.toLowerCase(Locale.ENGLISH).equals("off")) {
            theme.resolveAttribute(R.attr.faintTextColor, tv, true);
        } else {
            theme.resolveAttribute(R.attr.colorAccent, tv, true);
        }
        darkenText.setTextColor(tv.data);
    }

    /**
     * Same rule as updateDarkenText, but it reads the key1580 preference and writes blurText.
     */
    public final void updateBlurText() {
        TypedValue tv = new TypedValue();
        final Resources.Theme theme = Q().getTheme();
        final String text = activity.prefs.getString(AppConstants.key1580, "OFF");
        blurText.setText(text);
        if (text.toLowerCase(Locale.ENGLISH).equals("off")) {
            theme.resolveAttribute(R.attr.faintTextColor, tv, true);
        } else {
            theme.resolveAttribute(R.attr.colorAccent, tv, true);
        }
        blurText.setTextColor(tv.data);
    }

    /** Android 14 partial photo access: asks for the full media permission again. */
    public static void requestAccess(AWCSettingsFragment fragment) {
        permissions.PermissionUtils.requestAccess(fragment.activity, true);
    }
}
