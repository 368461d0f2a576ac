/*
 * Stores a ThemeSettings object as one string in the app's shared preferences under themeKey and
 * works out which theme name is in force. loadThemeSettings reads and parses that string, writing
 * a default set back when none is stored or when any of its three names is missing.
 * getActiveThemeName calls it on every use and picks the dark, light or plain theme name from the
 * darkModeKey flag, the API level and a resource boolean, swapping in the black theme when the
 * default dark theme is chosen and blackThemePrefKey is true. isKnownTheme checks that result
 * against ten string resources.
 */
package com.ralvaza.wallpaper.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.ralvaza.wallpaper.R;

import ha.n_2;
import oa.a_2;
import theme.ThemeSettings;

public final class ThemePreferences {
    /**
     * The two keys are the decimal texts "124578" and "124579".
     */
    public static final String themeKey = String.valueOf(124578);
    public static final String darkModeKey = String.valueOf(124579);
    /** darkModeKey under the name MainActivity reads it by (follow the system's dark mode). */
    public static final String recreateOnChangeKey = darkModeKey;
    public final Context context;
    public final SharedPreferences sharedPrefs;

    public ThemePreferences(final Context context) {
        super();
        // Mode 0 is Context.MODE_PRIVATE; the file name comes from the R.string.prefs resource.
        this.sharedPrefs = context.getSharedPreferences(context.getString(R.string.prefs), 0);
        this.context = context;
    }

    public final Boolean isKnownTheme() {
        final String activeThemeName = getActiveThemeName();
        // The list does not include R.string.black_theme or R.string.default_dark_theme, so those
        // names return false unless their text equals one of the ten.
        return this.context.getString(R.string.white_theme).equals(activeThemeName) || this.context.getString(R.string.default_theme).equals(activeThemeName) || this.context.getString(R.string.blue_grey_theme).equals(activeThemeName) || this.context.getString(R.string.cyan_theme).equals(activeThemeName) || this.context.getString(R.string.grey_theme).equals(activeThemeName) || this.context.getString(R.string.teal_theme).equals(activeThemeName) || this.context.getString(R.string.blue_theme).equals(activeThemeName) || this.context.getString(R.string.red_theme).equals(activeThemeName) || this.context.getString(R.string.orange_theme).equals(activeThemeName) || this.context.getString(R.string.brown_theme).equals(activeThemeName);
    }

    public final ThemeSettings loadThemeSettings() {
        final n_2 gson = new n_2();
        final String string = this.sharedPrefs.getString(ThemePreferences.themeKey, (String)null);
        ThemeSettings fromJson;
        // A missing or empty stored string means no settings were ever saved.
        if (string != null && !string.isEmpty()) {
            // Parses the text that saveThemeSettings stored with n_2.f.
            fromJson = (ThemeSettings) gson.c(string, new a_2<>(ThemeSettings.class));
        }
        else {
            // The default set is built from the default_dark_theme and default_theme resources
            // with their display names and saved at once, so the next call parses it instead of
            // rebuilding it.
            fromJson = new ThemeSettings(this.context.getString(R.string.default_dark_theme), this.context.getString(R.string.default_dark_theme_display_name), this.context.getString(R.string.default_theme), this.context.getString(R.string.default_theme_display_name), this.context.getString(R.string.default_dark_theme), this.context.getString(R.string.default_dark_theme_display_name));
            this.saveThemeSettings(fromJson);
        }
        // Also catches stored text that parsed but lacks a name, for which the equals calls in
        // getActiveThemeName would throw a NullPointerException; such settings are replaced by the
        // defaults and saved.
        if (fromJson.darkThemeName == null || fromJson.themeName == null || fromJson.lightThemeName == null) {
            fromJson = new ThemeSettings(this.context.getString(R.string.default_dark_theme), this.context.getString(R.string.default_dark_theme_display_name), this.context.getString(R.string.default_theme), this.context.getString(R.string.default_theme_display_name), this.context.getString(R.string.default_dark_theme), this.context.getString(R.string.default_dark_theme_display_name));
            this.saveThemeSettings(fromJson);
        }
        return fromJson;
    }

    /** getActiveThemeName under the name MainActivity calls it by. */
    public final String themeName() {
        return getActiveThemeName();
    }

    public final String getActiveThemeName() {
        final ThemeSettings loadThemeSettings = this.loadThemeSettings();
        // darkModeKey defaults to true, but following the system applies only on API 29 and up;
        // below that the plain themeName is used. For example, on API 30 with dark_mode_enabled
        // true, darkThemeName equal to default_dark_theme and blackThemePrefKey true, the result
        // is black_theme.
        if (this.sharedPrefs.getBoolean(ThemePreferences.darkModeKey, true) && Build.VERSION.SDK_INT >= 29) {
            // Read from the current resources, so the answer follows whichever resource variant
            // the configuration selects.
            if (this.context.getResources().getBoolean(R.bool.dark_mode_enabled)) {
                if (loadThemeSettings.darkThemeName.equals(this.context.getString(R.string.default_dark_theme)) && this.sharedPrefs.getBoolean(AppConstants.blackThemePrefKey, false)) {
                    return this.context.getString(R.string.black_theme);
                }
                return loadThemeSettings.darkThemeName;
            }
            else {
                return loadThemeSettings.lightThemeName;
            }
        }
        else if (loadThemeSettings.themeName.equals(this.context.getString(R.string.default_dark_theme)) && this.sharedPrefs.getBoolean(AppConstants.blackThemePrefKey, false)) {
            return this.context.getString(R.string.black_theme);
        }
        else {
            return loadThemeSettings.themeName;
        }
    }

    public final void saveThemeSettings(final ThemeSettings themeSettings) {
        final SharedPreferences.Editor edit = this.sharedPrefs.edit();
        edit.putString(ThemePreferences.themeKey, new n_2().f(themeSettings));
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // new value, so a following loadThemeSettings reads it.
        edit.apply();
    }
}
