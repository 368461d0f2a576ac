package app.callback;

import android.content.SharedPreferences;
import android.os.Build;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.fragments.imagescreens.FiltersFragment;
import com.ralvaza.wallpaper.fragments.settingsscreens.SettingsFragment;
import com.ralvaza.wallpaper.utils.ImageFilterType;
import com.ralvaza.wallpaper.utils.ThemePreferences;

import app.filters.ImageFilterTask;
import app.options.ThemeOption;
import theme.ThemeSettings;

/**
 * Merged callback; the id picks what an instance does with the item handed to it. 18: the theme
 * picked in the settings screen's theme dialog (target = SettingsFragment) - it becomes the dark or
 * light theme when the app follows the system's dark mode (API 29+), else the one theme; the
 * choice is saved, the dialog closes and the activity is recreated in the new theme. 10: the filter
 * type tapped in the filters screen's list (target = FiltersFragment) - it is kept as the pick, the
 * intensity / compare / save controls show for a filter and hide for ORIGINAL, and the preset is
 * applied on a worker thread.
 */
public class ActionCallback {
    public final Object target;
    public final int id;

    public ActionCallback(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    public void invoke(Object item) {
        switch (id) {
            case 10: {
                FiltersFragment fragment = (FiltersFragment) target;
                ImageFilterType type = (ImageFilterType) item;
                fragment.viewModel.selectedFilter = type;
                fragment.isFilterApplied = type != ImageFilterType.ORIGINAL;
                if (fragment.isFilterApplied) {
                    fragment.showView(fragment.intensityContainer);
                    fragment.showView(fragment.compareImage);
                    fragment.showView(fragment.binding.setterOptionsContainer);
                } else {
                    fragment.animateVisibility(fragment.intensityContainer, true);
                    fragment.animateVisibility(fragment.compareImage, true);
                    fragment.animateVisibility(fragment.binding.setterOptionsContainer, true);
                }
                new Thread(new ImageFilterTask(fragment, com.bumptech.glide.d_2.j(type), Boolean.TRUE, type, 8)).start();
                return;
            }
            case 18: {
                SettingsFragment fragment = (SettingsFragment) target;
                ThemeOption option = (ThemeOption) item;
                ThemePreferences themePreferences = fragment.mainActivity.themeManager;
                ThemeSettings settings = themePreferences.loadThemeSettings();
                SharedPreferences prefs = themePreferences.sharedPrefs;
                if (prefs.getBoolean(ThemePreferences.darkModeKey, true) && Build.VERSION.SDK_INT >= 29) {
                    if (themePreferences.context.getResources().getBoolean(R.bool.dark_mode_enabled)) {
                        settings.darkThemeName = option.key;
                        settings.darkThemeDisplayName = option.name;
                    } else {
                        settings.lightThemeName = option.key;
                        settings.lightThemeDisplayName = option.name;
                    }
                } else {
                    settings.themeName = option.key;
                    settings.themeDisplayName = option.name;
                }
                themePreferences.saveThemeSettings(settings);
                if (fragment.themeDialog != null) {
                    fragment.themeDialog.dismiss();
                }
                fragment.mainActivity.sessionViewModel.isRecreating = Boolean.TRUE;
                fragment.mainActivity.recreate();
                return;
            }
            default:
        }
    }
}
