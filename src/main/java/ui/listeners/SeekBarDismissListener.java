/*
 * When a seek-bar dialog closes, saves the chosen level under prefKey and a percent or "OFF"
 * summary under summaryKey, but only if the bar moved away from fragment.savedProgress. The value
 * written depends on fragment.seekBarValues. The primary key also gets a copy and an enabled flag,
 * and the matching text on the fragment is refreshed.
 */
package ui.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.ralvaza.wallpaper.awcservice.AutoWallpaperChangerService;
import com.ralvaza.wallpaper.fragments.settingsscreens.AWCSettingsFragment;
import com.ralvaza.wallpaper.utils.AppConstants;

import keys.PrefKeys;

import java.util.Locale;

public final class SeekBarDismissListener implements DialogInterface.OnDismissListener {
    public final SeekBar seekBar;
    public final AWCSettingsFragment fragment;
    public final String prefKey;
    public final String summaryKey;

    public SeekBarDismissListener(AWCSettingsFragment fragment, SeekBar seekBar, String prefKey, String summaryKey) {
        this.fragment = fragment;
        this.seekBar = seekBar;
        this.prefKey = prefKey;
        this.summaryKey = summaryKey;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // If the bar did not move, every preference stays as it was.
        if (fragment.savedProgress != seekBar.getProgress()) {
            // The service flag is raised only when live wallpaper is supported.
            if (fragment.liveWallpaperSupported) {
                AutoWallpaperChangerService.settingsChanged = true;
            }
            SharedPreferences.Editor prefsEditor = fragment.activity.prefs.edit();
            // When element 3 is 1, the stored value is [2] + [1] - [0]: with 100, 0 and 30 in [2],
            // [1] and [0] it saves 70. Otherwise [0] itself is saved.
            if (fragment.seekBarValues[3] == 1) {
                prefsEditor.putInt(prefKey, fragment.seekBarValues[2] + fragment.seekBarValues[1] - fragment.seekBarValues[0]).apply();
                // The key is lowercased with the English locale before it is compared, so a
                // mixed-case prefKey still matches a lower-case primary key constant.
                if (prefKey.toLowerCase(Locale.ENGLISH).equals(AppConstants.primarySeekBarKey)) {
                    prefsEditor.putInt(PrefKeys.primarySeekBarCopyKey, fragment.seekBarValues[2] + fragment.seekBarValues[1] - fragment.seekBarValues[0]).apply();
                }
            } else {
                prefsEditor.putInt(prefKey, fragment.seekBarValues[0]).apply();
                if (prefKey.toLowerCase(Locale.ENGLISH).equals(AppConstants.primarySeekBarKey)) {
                    prefsEditor.putInt(PrefKeys.primarySeekBarCopyKey, fragment.seekBarValues[0]).apply();
                }
            }
            if (seekBar.getProgress() == 0) {
                prefsEditor.putString(summaryKey, "OFF");
            } else {
                // Progress is scaled against element 2 with integer division: 37 with element 2 at
                // 120 gives 3700 / 120 = 30, shown as "30%".
                prefsEditor.putString(summaryKey, String.valueOf((seekBar.getProgress() * 100) / fragment.seekBarValues[2]).concat("%"));
            }
            prefsEditor.apply();
            if (prefKey.toLowerCase(Locale.ENGLISH).equals(AppConstants.primarySeekBarKey)) {
                // The enabled flag is false only when the bar was left at 0.
                prefsEditor.putBoolean(AppConstants.primarySeekBarEnabledKey, !(seekBar.getProgress() == 0));
                prefsEditor.apply();
                fragment.updateDarkenText();
            } else {
                fragment.updateBlurText();
            }
        }
    }
}
