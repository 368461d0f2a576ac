/*
 * Handles check changes for targets chosen by the int given at construction: kinds 0 and 1 save a
 * theme switch for a SettingsFragment and rebuild its MainActivity, while any other kind updates a
 * ChipGroup's selection state. The one-argument constructor fixes the kind at 2 for chip groups.
 * Kind and target must agree, because each branch casts the target without checking it.
 */
package ui.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import chips.ChipGroup;
import com.ralvaza.wallpaper.fragments.settingsscreens.SettingsFragment;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.utils.AppConstants;
import com.ralvaza.wallpaper.utils.ThemePreferences;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Not final, so the branch taken can change after construction.
     */
    public int kind;
    public final Object target;

    public CheckedChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                SettingsFragment settingsFragment = (SettingsFragment) obj;
                SharedPreferences.Editor editor = settingsFragment.prefs.edit();
                editor.putBoolean(ThemePreferences.darkModeKey, z);
                editor.apply();
                // The activity is filled in from Q() when it is not cached yet, because the lines
                // below dereference it.
                if (settingsFragment.mainActivity == null) {
                    settingsFragment.mainActivity = (MainActivity) settingsFragment.Q();
                }
                settingsFragment.themeDialog.dismiss();
                // The flag is set ahead of recreate(), so it is already TRUE when the rebuild
                // starts.
                settingsFragment.mainActivity.sessionViewModel.isRecreating = Boolean.TRUE;
                settingsFragment.mainActivity.recreate();
                return;
            case 1:
                SettingsFragment settingsFragment2 = (SettingsFragment) obj;
                // Same steps as kind 0, but the value is stored under the black-theme key.
                SharedPreferences.Editor editor2 = settingsFragment2.prefs.edit();
                editor2.putBoolean(AppConstants.blackThemePrefKey, z);
                editor2.apply();
                if (settingsFragment2.mainActivity == null) {
                    settingsFragment2.mainActivity = (MainActivity) settingsFragment2.Q();
                }
                settingsFragment2.themeDialog.dismiss();
                settingsFragment2.mainActivity.sessionViewModel.isRecreating = Boolean.TRUE;
                settingsFragment2.mainActivity.recreate();
                return;
            default:
                ChipGroup chipGroup = (ChipGroup) obj;
                // Nothing runs while l is true.
                if (!chipGroup.l) {
                    // With no checked chip ids and h set, c gets this button's id and true, k
                    // takes that id, and no other step runs.
                    if (chipGroup.getCheckedChipIds().isEmpty() && chipGroup.h) {
                        chipGroup.c(compoundButton.getId(), true);
                        chipGroup.k = compoundButton.getId();
                        return;
                    }
                    int id = compoundButton.getId();
                    // Example: k is 5, chip 7 is checked and g is true, so c(5, false) runs first,
                    // then a(group, 7).
                    if (z) {
                        int i2 = chipGroup.k;
                        if (i2 != -1 && i2 != id && chipGroup.g) {
                            chipGroup.c(i2, false);
                        }
                        ChipGroup.a(chipGroup, id);
                        return;
                    } else if (chipGroup.k == id) {
                        ChipGroup.a(chipGroup, -1);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public CheckedChangeListener(ChipGroup obj) {
        this(obj, 2);
    }
}
