/*
 * Applies the same minimum toggle as the three-picker listener to a layout with only days and
 * hours: each change moves the days picker's minimum between 0 and
 * AWCSettingsFragment.minIntervalMinutes.
 */
package ui.listeners;

import android.widget.NumberPicker;

import com.ralvaza.wallpaper.fragments.settingsscreens.AWCSettingsFragment;

/**
 * Keeps the interval pickers from all being set to zero.
 */
public final class DaysHoursSyncListener implements NumberPicker.OnValueChangeListener {
    public final NumberPicker daysPicker;
    public final NumberPicker hoursPicker;

    public DaysHoursSyncListener(NumberPicker daysPicker, NumberPicker hoursPicker) {
        this.daysPicker = daysPicker;
        this.hoursPicker = hoursPicker;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (daysPicker.getMinValue() != AWCSettingsFragment.minIntervalMinutes
                && newVal == 0
                && hoursPicker.getValue() == 0) {
            daysPicker.setMinValue(AWCSettingsFragment.minIntervalMinutes);
        } else if (daysPicker.getMinValue() == AWCSettingsFragment.minIntervalMinutes) {
            daysPicker.setMinValue(0);
            // There is no minutes picker here, so when the changed value and hours are both 0 the
            // fallback sets hours to 1, which keeps the interval nonzero.
            if (newVal == 0 && hoursPicker.getValue() == 0) {
                hoursPicker.setValue(1);
            }
        }
    }
}
