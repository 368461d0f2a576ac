/*
 * Checks ThemePreferences against real SharedPreferences. With auto dark off, a fresh instance
 * reports the default dark theme. After a ThemeSettings is saved, a new instance reads the same
 * choice back. It also shows that the black flag changes the active name only when the saved
 * choice is the default dark theme. New instances between steps prove that values come from
 * storage, not from one object's fields.
 */
package com.ralvaza.wallpaper.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.ralvaza.wallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import theme.ThemeSettings;

/** The settings screen's theme choice as it is stored and read back when the app starts again. */
@RunWith(RobolectricTestRunner.class)
public class ThemePreferencesTest {

    @Test
    public void chosenThemeIsStoredAndAmoledReplacesTheDefaultDarkTheme() {
        Context context = ApplicationProvider.getApplicationContext();
        ThemePreferences themes = new ThemePreferences(context);
        // Not following the system dark mode: the one chosen theme is active.
        themes.sharedPrefs.edit().putBoolean(ThemePreferences.darkModeKey, false).apply();
        // The flag was written with apply(), which updates the in-memory preferences at once, so
        // this read already sees auto dark off.
        assertEquals(context.getString(R.string.default_dark_theme), themes.getActiveThemeName());

        // With auto dark off, the active name read back is the teal light theme, not the teal dark
        // one passed first.
        themes.saveThemeSettings(new ThemeSettings(
                context.getString(R.string.teal_dark_theme), context.getString(R.string.teal_dark_theme_display_name),
                context.getString(R.string.teal_theme), context.getString(R.string.teal_theme_display_name),
                context.getString(R.string.teal_theme), context.getString(R.string.teal_theme_display_name)));

        ThemePreferences reopened = new ThemePreferences(context);
        assertEquals(context.getString(R.string.teal_theme), reopened.getActiveThemeName());
        assertEquals(context.getString(R.string.teal_theme_display_name), reopened.loadThemeSettings().themeDisplayName);

        // AMOLED applies only to the default dark theme.
        reopened.sharedPrefs.edit().putBoolean(AppConstants.blackThemePrefKey, true).apply();
        // The black flag is now on, yet teal is still reported.
        assertEquals(context.getString(R.string.teal_theme), reopened.getActiveThemeName());
        reopened.saveThemeSettings(new ThemeSettings(
                context.getString(R.string.default_dark_theme), context.getString(R.string.default_dark_theme_display_name),
                context.getString(R.string.default_theme), context.getString(R.string.default_theme_display_name),
                context.getString(R.string.default_dark_theme), context.getString(R.string.default_dark_theme_display_name)));
        // Read by yet another fresh instance: saving the default dark choice while the flag is on
        // yields the black theme's name.
        assertEquals(context.getString(R.string.black_theme), new ThemePreferences(context).getActiveThemeName());
    }
}
