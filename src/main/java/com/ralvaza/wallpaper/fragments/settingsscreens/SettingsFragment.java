/*
 * Builds the settings screen. B inflates the layout and collects its required views into a
 * FragmentSettingsBinding. N wires up the toolbar, back handling, the current-theme label, the
 * link rows and the ad-privacy row, and D drops those references again. showThemeDialog builds
 * twelve ThemeItem entries from theme styles, filters them by the auto-dark preference, and shows
 * them in a bottom-sheet dialog with AMOLED and auto-dark switches. The public fields carry state
 * between these methods: binding and prefs must be set by B and N before showThemeDialog,
 * updateRateVisibility or navigateToSplash runs, and mainActivity is also dereferenced there and
 * cleared in D.
 */
package com.ralvaza.wallpaper.fragments.settingsscreens;

import callbacks.ActionCallback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q0_2;

import databinding.FragmentSettingsBinding;

import c7.c0_2;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.utils.ThemePreferences;
import com.ralvaza.wallpaper.utils.AppConstants;

import app.fragment.i0_2;
import app.fragment.z_2;

import app.browse.OptionsAdapter;

import java.util.ArrayList;
import java.util.Objects;

import l8.d_2;

import o1.j0_2;

import q7.f_2;

import app.observers.DispatchRunnable;

import ui.listeners.CheckedChangeListener;
import ui.listeners.SettingsClickListener;

import app.gallerystats.GalleryViewModel;
import theme.ThemeSettings;
import themes.ThemeItem;

import app.observers.TaskDispatcher;

/**
 * Each clickable row or switch gets a listener object built with this fragment and an integer
 * code, so rows are told apart by the number passed rather than by separate classes.
 */
public class SettingsFragment extends z_2 {

    /**
     * Set in N from themeManager.isKnownTheme(); nothing in this class reads it afterwards.
     */
    public boolean amoledEnabled = false;
    /**
     * A new dialog is created on every showThemeDialog call, replacing the previous instance, and
     * the field is cleared in D.
     */
    public f_2 themeDialog;
    /**
     * Raw list of ThemeItem. After showThemeDialog it holds twelve entries in light/dark pairs, so
     * even indices are light variants and each odd index is the dark partner of the entry before
     * it.
     */
    public ArrayList themes;
    /**
     * Opened in N from the private preferences file named by R.string.prefs. showThemeDialog reads
     * the black-theme and dark-mode keys from it, so it is null until N has run.
     */
    public SharedPreferences prefs;

    /**
     * Fallback colour passed to getColor when a style lacks colorPrimary or textColor; as a colour
     * int, 0 is fully transparent.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Assigned only at the end of B, once every required view has been found, and reset to null in
     * D.
     */
    public FragmentSettingsBinding binding;
    public Toolbar toolbar;
    public MainActivity mainActivity;

    /**
     * Inflates fragment_settings without attaching it to the container and checks each required
     * child in a fixed order. It returns the root only when all nine lookups succeed; otherwise it
     * throws.
     */
    @Override
    public final View B(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // id of the first required view that is missing
        int missingId = R.id.appbar;
        LinearLayout appbar = (LinearLayout) c0_2.d(view, R.id.appbar);
        if (appbar != null) {
            // missingId is advanced before each of the first three checks, so falling out of the
            // nested ifs reports that id. The deeper checks set it in their else branches instead.
            missingId = R.id.theme_container;
            RelativeLayout themeContainer = (RelativeLayout) c0_2.d(view, R.id.theme_container);
            if (themeContainer != null) {
                missingId = R.id.toolbar;
                View toolbarView = c0_2.d(view, R.id.toolbar);
                if (toolbarView != null) {
                    // The toolbar is wrapped in a q0_2 here, and N later reads the Toolbar back
                    // out of that wrapper.
                    q0_2 toolbarBinding = new q0_2((Toolbar) toolbarView, 4);
                    TextView txAdPrivacyOptions = (TextView) c0_2.d(view, R.id.tx_ad_privacy_options);
                    if (txAdPrivacyOptions != null) {
                        TextView txAppVersion = (TextView) c0_2.d(view, R.id.tx_app_version);
                        if (txAppVersion != null) {
                            TextView txPrivacyPolicy = (TextView) c0_2.d(view, R.id.tx_privacy_policy);
                            if (txPrivacyPolicy != null) {
                                TextView txRateTheApp = (TextView) c0_2.d(view, R.id.tx_rate_the_app);
                                if (txRateTheApp != null) {
                                    TextView txTermsOfUse = (TextView) c0_2.d(view, R.id.tx_terms_of_use);
                                    if (txTermsOfUse != null) {
                                        TextView txTheme = (TextView) c0_2.d(view, R.id.tx_theme);
                                        if (txTheme != null) {
                                            // The inflated root itself must be a RelativeLayout; a
                                            // different root type would throw ClassCastException
                                            // here.
                                            RelativeLayout root = (RelativeLayout) view;
                                            FragmentSettingsBinding settingsBinding = new FragmentSettingsBinding();
                                            settingsBinding.root = root;
                                            settingsBinding.appbar = appbar;
                                            settingsBinding.themeContainer = themeContainer;
                                            settingsBinding.toolbar = toolbarBinding;
                                            settingsBinding.txAdPrivacyOptions = txAdPrivacyOptions;
                                            settingsBinding.txAppVersion = txAppVersion;
                                            settingsBinding.txPrivacyPolicy = txPrivacyPolicy;
                                            settingsBinding.txRateTheApp = txRateTheApp;
                                            settingsBinding.txTermsOfUse = txTermsOfUse;
                                            settingsBinding.txTheme = txTheme;
                                            binding = settingsBinding;
                                            return root;
                                        }
                                        missingId = R.id.tx_theme;
                                    } else {
                                        missingId = R.id.tx_terms_of_use;
                                    }
                                } else {
                                    missingId = R.id.tx_rate_the_app;
                                }
                            } else {
                                missingId = R.id.tx_privacy_policy;
                            }
                        } else {
                            missingId = R.id.tx_app_version;
                        }
                    } else {
                        missingId = R.id.tx_ad_privacy_options;
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Example: appbar and theme_container are found
        // but toolbar is not, so missingId is still R.id.toolbar, and getResourceName turns it
        // into the full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Clears every view and activity reference taken in B and N. After this, showThemeDialog,
     * updateRateVisibility and navigateToSplash must not run, since they dereference binding or
     * mainActivity.
     */
    @Override
    public final void D() {
        binding = null;
        toolbar = null;
        mainActivity = null;
        themeDialog = null;
        E = true;
    }


    @Override
    public final void N(View view) {
        // Recovers the Toolbar from the q0_2 wrapper created in B and casts it back.
        toolbar = (Toolbar) ((q0_2) binding.toolbar).b;
        AppCompatActivity activity = (AppCompatActivity) Q();
        // getSupportActionBar below depends on this toolbar having been installed first.
        activity.setSupportActionBar(toolbar);
        toolbar.setTitle("Settings");
        V();
        // With home-as-up enabled, tapping the arrow produces the android.R.id.home item that H
        // handles.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true); // show back button in toolbar
        // Because the callback is registered against the lifecycle owner returned by p(), the
        // dispatcher removes it when that owner is destroyed.
        Q().getOnBackPressedDispatcher().addCallback(p(), new i0_2(8, this, true));
        // prefs is filled here, so showThemeDialog can only be called after N.
        prefs = R().getSharedPreferences(R().getString(R.string.prefs), Context.MODE_PRIVATE);
        // The host must be a MainActivity; its themeManager, sessionViewModel, adManager, prefs
        // and navHostFragment are all read below.
        mainActivity = ((MainActivity) Q());

        g().getTheme().obtainStyledAttributes(R.style.WhiteTheme, new int[]{
                R.attr.colorPrimary
        }).recycle();
        amoledEnabled = mainActivity.themeManager.isKnownTheme();

        // show theme button only when android version is >= 6 (Marshmallow)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((RelativeLayout) binding.themeContainer).setVisibility(View.VISIBLE);
            ((RelativeLayout) binding.themeContainer).setOnClickListener(new SettingsClickListener(this, 0));

            // set the theme button to show name of currently set theme
            TextView txTheme = (TextView) binding.txTheme;
            ThemePreferences themeManager = mainActivity.themeManager;
            ThemeSettings currentTheme = themeManager.loadThemeSettings();
            SharedPreferences themePrefs = themeManager.sharedPrefs;
            // Auto dark counts as on when the key was never written, the same default that
            // showThemeDialog uses.
            boolean autoDark = themePrefs.getBoolean(ThemePreferences.darkModeKey, true);
            Context context = themeManager.context;
            String themeName;
            // The system-following branch applies only on API 29 and above; below that, the single
            // stored theme is shown even if auto dark is on.
            if (autoDark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (context.getResources().getBoolean(R.bool.dark_mode_enabled)) {
                    // Example: the system is dark, darkThemeName equals the default_dark_theme
                    // string and the black-theme flag is true, so the label is the default dark
                    // display name plus " - AMOLED". With the flag false, it is
                    // darkThemeDisplayName.
                    themeName = currentTheme.darkThemeName.equals(context.getString(R.string.default_dark_theme))
                            && themePrefs.getBoolean(AppConstants.blackThemePrefKey, false)
                            ? context.getString(R.string.default_dark_theme_display_name).concat(" - AMOLED")
                            : currentTheme.darkThemeDisplayName;
                } else {
                    themeName = currentTheme.lightThemeDisplayName;
                }
            } else {
                // The same AMOLED suffix rule is applied to the single stored theme when auto dark
                // is off or the API is below 29.
                themeName = currentTheme.themeName.equals(context.getString(R.string.default_dark_theme))
                        && themePrefs.getBoolean(AppConstants.blackThemePrefKey, false)
                        ? context.getString(R.string.default_dark_theme_display_name).concat(" - AMOLED")
                        : currentTheme.themeDisplayName;
            }
            txTheme.setText(themeName);
        } else {
            ((RelativeLayout) binding.themeContainer).setVisibility(View.GONE);
        }

        if (mainActivity != null) {
            GalleryViewModel gvm = mainActivity.sessionViewModel;
            // Only while the session view model reports isRecreating is the TaskDispatcher with
            // code 12 posted, 150 ms later on the main looper, so it runs after N has returned.
            if (gvm != null && gvm.isRecreating) {
                new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(this, 12), 150);
            }
        }


        // Set app version number
        ((TextView) binding.txAppVersion).setText("1.8.2");

        ((TextView) binding.txPrivacyPolicy).setOnClickListener(new SettingsClickListener(this, 1));
        ((TextView) binding.txTermsOfUse).setOnClickListener(new SettingsClickListener(this, 2));
        ((TextView) binding.txRateTheApp).setOnClickListener(new SettingsClickListener(this, 3));


        // Needs binding and mainActivity, both set earlier in N.
        updateRateVisibility();

        // The ad privacy row is visible and clickable only when adManager exists and its c()
        // returns d_2.REQUIRED; otherwise it is hidden and gets no listener.
        if (mainActivity.adManager != null
                && mainActivity.adManager.c() == d_2.REQUIRED) {
            ((TextView) binding.txAdPrivacyOptions).setVisibility(View.VISIBLE);
            ((TextView) binding.txAdPrivacyOptions).setOnClickListener(new SettingsClickListener(this, 4));
        } else
            ((TextView) binding.txAdPrivacyOptions).setVisibility(View.GONE);


    }

    /**
     * Rebuilds the theme list and a fresh bottom-sheet dialog on each call, reading
     * fragment.binding, fragment.prefs and fragment.mainActivity, which B and N must already have
     * set. The adapter receives either all twelve themes in two columns or the six variants that
     * match the system mode in one column.
     */
    public static void showThemeDialog(SettingsFragment fragment) {
        // The empty list created here is replaced by tempThemes further down; it only keeps the
        // field non-null in between.
        if (fragment.themes == null) {
            fragment.themes = new ArrayList();
        }

        ThemePreferences themePreferences = fragment.mainActivity.themeManager;
        ArrayList tempThemes = new ArrayList();
        Context context = themePreferences.context;

        // Default theme
        {
            // Each block reads colorPrimary at index 0 and textColor at index 1 from one style.
            // The add order, a light theme and then its dark variant, is what the even/odd filter
            // below relies on.
            var a = fragment.mainActivity.getTheme().obtainStyledAttributes(R.style.DefaultTheme,
                    new int[]{R.attr.colorPrimary, R.attr.textColor});
            tempThemes.add(new ThemeItem(
                    context.getString(R.string.default_theme),
                    context.getString(R.string.default_theme_display_name),
                    a.getColor(0, DEFAULT_VALUE),
                    a.getColor(1, DEFAULT_VALUE)
            ));
            // A TypedArray has to be recycled once read; the two colours were already copied into
            // the ThemeItem.
            a.recycle();
        }

        // Default dark theme
        {
            // Index 1 holds the dark partner of index 0.
            var a = fragment.mainActivity.getTheme().obtainStyledAttributes(R.style.DefaultDarkTheme,
                    new int[]{R.attr.colorPrimary, R.attr.textColor});
            tempThemes.add(new ThemeItem(
                    context.getString(R.string.default_dark_theme),
                    context.getString(R.string.default_dark_theme_display_name),
                    a.getColor(0, DEFAULT_VALUE),
                    a.getColor(1, DEFAULT_VALUE)
            ));
            a.recycle();
        }

        // Grey theme
        {
            // Indices 2 and 3 hold the grey pair. Each later pair follows the same light-then-dark
            // pattern, up to index 11 for brown dark.
            var a = fragment.mainActivity.getTheme().obtainStyledAttributes(R.style.GreyTheme,
                    new int[]{R.attr.colorPrimary, R.attr.textColor});
            tempThemes.add(new ThemeItem(
                    context.getString(R.string.grey_theme),
                    context.getString(R.string.grey_theme_display_name),
                    a.getColor(0, DEFAULT_VALUE),
                    a.getColor(1, DEFAULT_VALUE)
            ));
            a.recycle();
        }

        // Grey Dark theme
        {
            var a = fragment.mainActivity.getTheme().obtainStyledAttributes(R.style.GreyDarkTheme,
                    new int[]{R.attr.colorPrimary, R.attr.textColor});
            tempThemes.add(new ThemeItem(
                    context.getString(R.string.grey_dark_theme),
                    context.getString(R.string.grey_dark_theme_display_name),
                    a.getColor(0, DEFAULT_VALUE),
                    a.getColor(1, DEFAULT_VALUE)
            ));
            a.recycle();
        }

        // Teal theme
        {
            var a = fragment.mainActivity.getTheme().obtainStyledAttributes(R.style.TealTheme,
                    new int[]{R.attr.colorPrimary, R.attr.textColor});
            tempThemes.add(new ThemeItem(
                    context.getString(R.string.teal_theme),
                    context.getString(R.string.teal_theme_display_name),
                    a.getColor(0, DEFAULT_VALUE),
                    a.getColor(1, DEFAULT_VALUE)
            ));
            a.recycle();
        }

        // Teal Dark theme
        {
            var a = fragment.mainActivity.getTheme().obtainStyledAttributes(R.style.TealDarkTheme,
                    new int[]{R.attr.colorPrimary, R.attr.textColor});
            tempThemes.add(new ThemeItem(
                    context.getString(R.string.teal_dark_theme),
                    context.getString(R.string.teal_dark_theme_display_name),
                    a.getColor(0, DEFAULT_VALUE),
                    a.getColor(1, DEFAULT_VALUE)
            ));
            a.recycle();
        }

        // Blue theme
        {
            var a = fragment.mainActivity.getTheme().obtainStyledAttributes(R.style.BlueTheme,
                    new int[]{R.attr.colorPrimary, R.attr.textColor});
            tempThemes.add(new ThemeItem(
                    context.getString(R.string.blue_theme),
                    context.getString(R.string.blue_theme_display_name),
                    a.getColor(0, DEFAULT_VALUE),
                    a.getColor(1, DEFAULT_VALUE)
            ));
            a.recycle();
        }

        // Blue Dark theme
        {
            var a = fragment.mainActivity.getTheme().obtainStyledAttributes(R.style.BlueDarkTheme,
                    new int[]{R.attr.colorPrimary, R.attr.textColor});
            tempThemes.add(new ThemeItem(
                    context.getString(R.string.blue_dark_theme),
                    context.getString(R.string.blue_dark_theme_display_name),
                    a.getColor(0, DEFAULT_VALUE),
                    a.getColor(1, DEFAULT_VALUE)
            ));
            a.recycle();
        }

        // Red theme
        {
            var a = fragment.mainActivity.getTheme().obtainStyledAttributes(R.style.RedTheme,
                    new int[]{R.attr.colorPrimary, R.attr.textColor});
            tempThemes.add(new ThemeItem(
                    context.getString(R.string.red_theme),
                    context.getString(R.string.red_theme_display_name),
                    a.getColor(0, DEFAULT_VALUE),
                    a.getColor(1, DEFAULT_VALUE)
            ));
            a.recycle();
        }

        // Red Dark theme
        {
            var a = fragment.mainActivity.getTheme().obtainStyledAttributes(R.style.RedDarkTheme,
                    new int[]{R.attr.colorPrimary, R.attr.textColor});
            tempThemes.add(new ThemeItem(
                    context.getString(R.string.red_dark_theme),
                    context.getString(R.string.red_dark_theme_display_name),
                    a.getColor(0, DEFAULT_VALUE),
                    a.getColor(1, DEFAULT_VALUE)
            ));
            a.recycle();
        }

        // Brown theme
        {
            var a = fragment.mainActivity.getTheme().obtainStyledAttributes(R.style.BrownTheme,
                    new int[]{R.attr.colorPrimary, R.attr.textColor});
            tempThemes.add(new ThemeItem(
                    context.getString(R.string.brown_theme),
                    context.getString(R.string.brown_theme_display_name),
                    a.getColor(0, DEFAULT_VALUE),
                    a.getColor(1, DEFAULT_VALUE)
            ));
            a.recycle();
        }

        // Brown Dark theme
        {
            var a = fragment.mainActivity.getTheme().obtainStyledAttributes(R.style.BrownDarkTheme,
                    new int[]{R.attr.colorPrimary, R.attr.textColor});
            tempThemes.add(new ThemeItem(
                    context.getString(R.string.brown_dark_theme),
                    context.getString(R.string.brown_dark_theme_display_name),
                    a.getColor(0, DEFAULT_VALUE),
                    a.getColor(1, DEFAULT_VALUE)
            ));
            a.recycle();
        }


        // The full list is published only after all twelve entries exist. The next statement
        // replaces the code-0 click listener set in N with code 5 for later taps on the theme row.
        fragment.themes = tempThemes;

        ((RelativeLayout) fragment.binding.themeContainer).setOnClickListener(new SettingsClickListener(fragment, 5));

        // The dialog is built from the context returned by R(), with a bottom-sheet style whose
        // background dim is set by that style.
        fragment.themeDialog = new f_2(fragment.R(), R.style.BottomSheetDialogThemeBackgroundDimNonFloating);

        try {
            // Window features must be requested before content is added, so this has to run before
            // setContentView below; a failure here is caught and does not stop the dialog.
            Objects.requireNonNull(fragment.themeDialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
            int[] codes = AppConstants.encodedArrayA;
            e.getMessage();
        }

        // A null parent is passed because setContentView attaches the view; the annotation
        // silences the lint check for that.
        @SuppressLint("InflateParams") View view = fragment.j().inflate(R.layout.dialog_themes_selection, null);
        fragment.themeDialog.setContentView(view);


        // findViewById on the dialog only finds these views after the setContentView call above.
        RelativeLayout enableAmoledToggleContainer = fragment.themeDialog.findViewById(R.id.enable_amld_toggle_container);
        // The AMOLED switch appears only when the active theme name equals the default dark or the
        // black theme string. Its checked state comes from blackThemePrefKey, which defaults to
        // false.
        if (fragment.mainActivity.themeManager.getActiveThemeName().equals(fragment.R().getString(R.string.default_dark_theme))
                || fragment.mainActivity.themeManager.getActiveThemeName().equals(fragment.R().getString(R.string.black_theme))) {
            enableAmoledToggleContainer.setVisibility(View.VISIBLE);
            SwitchCompat enableAmoledToggle = fragment.themeDialog.findViewById(R.id.enable_amld_toggle);
            SharedPreferences prefs = fragment.prefs;
            boolean blackTheme = prefs.getBoolean(AppConstants.blackThemePrefKey, false);
            enableAmoledToggle.setChecked(blackTheme);

            // Code 1 marks this as the AMOLED switch; the auto-dark switch below uses code 0.
            enableAmoledToggle.setOnCheckedChangeListener(new CheckedChangeListener(fragment, 1));
        } else {
            enableAmoledToggleContainer.setVisibility(View.GONE);
        }

        RelativeLayout enableAutoDarkToggleContainer = fragment.themeDialog.findViewById(R.id.enable_auto_dark_toggle_container);
        // Auto dark toggle is only shown from API 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The switch is visible from API 26, but the filtering and one-column layout below
            // need API 29. On API 26 to 28 the list therefore stays the full two-column one
            // whatever the switch says.
            enableAutoDarkToggleContainer.setVisibility(View.VISIBLE);

            SwitchCompat toggleAutoDark = fragment.themeDialog.findViewById(R.id.enable_auto_dark_toggle);
            // Defaults to true when unset, the same default that N and the filter below use.
            boolean isAutoDarkChecked = fragment.prefs.getBoolean(ThemePreferences.darkModeKey, true);
            toggleAutoDark.setChecked(isAutoDarkChecked);

            toggleAutoDark.setOnCheckedChangeListener(new CheckedChangeListener(fragment, 0));
        } else {
            enableAutoDarkToggleContainer.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = fragment.themeDialog.findViewById(R.id.recycler_view_themes);
        ArrayList tempList = new ArrayList();
        // With auto dark mode, list only the light (even) or the dark (odd) variants
        if (fragment.prefs.getBoolean(ThemePreferences.darkModeKey, true) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Example: with the system in dark mode the loop keeps indices 1, 3, 5, 7, 9 and 11,
            // the six dark variants; in light mode it keeps 0 through 10 in steps of two.
            for (int i = 0; i < fragment.themes.size(); i++) {
                if (!fragment.R().getResources().getBoolean(R.bool.dark_mode_enabled)) {
                    if (i % 2 == 0) {
                        tempList.add((ThemeItem) fragment.themes.get(i));
                    }
                } else {
                    if (i % 2 != 0) {
                        tempList.add((ThemeItem) fragment.themes.get(i));
                    }
                }
            }
        } else {
            // No copy is made: the adapter gets the same list object as fragment.themes.
            tempList = fragment.themes;
        }
        // ActionCallback code 18 is what the adapter invokes for item actions.
        OptionsAdapter optionsAdapter = new OptionsAdapter(fragment.R(), tempList, new ActionCallback(fragment, 18));

        // This is the same condition as the filter above. The filtered single-kind list gets one
        // column, while the full list gets two, which puts each light theme beside its dark
        // partner in one row.
        if (fragment.prefs.getBoolean(ThemePreferences.darkModeKey, true) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            recyclerView.setLayoutManager(new GridLayoutManager(fragment.R(), 1));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(fragment.R(), 2));
        }

        recyclerView.setAdapter(optionsAdapter);

        Window window = fragment.themeDialog.getWindow();
        // create() builds the dialog without showing it; the window was captured just before.
        fragment.themeDialog.create();
        // DispatchRunnable with code 2 and the dialog window runs on a later pass of the main
        // looper, after create() has returned.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(2, fragment, window));
    }

    /**
     * Shows the rate row unless showRateAppKey has been stored as false, since a missing key
     * counts as true, and then calls mainActivity.o().
     */
    public final void updateRateVisibility() {
        ((TextView) binding.txRateTheApp).setVisibility(
                mainActivity.prefs.getBoolean(AppConstants.showRateAppKey, true)
                        ? View.VISIBLE
                        : View.GONE
        );
        mainActivity.o();
    }

    /**
     * Acts only when p() on the object from u6.b_2.w for the root view returns false. It then
     * inflates nav_graph through the activity's navigation controller, passes splashScreenFragment
     * to n on that graph, and hands the graph to w.
     */
    public final void navigateToSplash() {
        if (!u6.b_2.w((RelativeLayout) binding.root).p()) {
            var navController = new o1.x_2(mainActivity.navHostFragment.getNavController());
            j0_2 navGraph = navController.k().b(R.navigation.nav_graph);
            navGraph.n(R.id.splashScreenFragment);
            u6.b_2.w((RelativeLayout) binding.root).w(navGraph);
        }
    }

    /**
     * Only the home item, the arrow enabled in N, is handled; every other menu item is ignored.
     */
    @Override
    public final void H(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            navigateToSplash();
        }
    }


}
