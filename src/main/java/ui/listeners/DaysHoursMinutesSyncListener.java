/*
 * Reacts to each picker change by moving the days picker's minimum between 0 and
 * AWCSettingsFragment.minIntervalMinutes, and sets minutes to 1 when it lowers that minimum while
 * the changed value and the hours are both 0.
 */
package ui.listeners;

import android.widget.NumberPicker;

import com.ralvaza.wallpaper.fragments.settingsscreens.AWCSettingsFragment;

/**
 * Keeps the interval pickers from all being set to zero.
 */
public final class DaysHoursMinutesSyncListener implements NumberPicker.OnValueChangeListener {
    public final NumberPicker daysPicker;
    public final NumberPicker hoursPicker;
    public final NumberPicker minutesPicker;

    public DaysHoursMinutesSyncListener(NumberPicker daysPicker, NumberPicker hoursPicker, NumberPicker minutesPicker) {
        this.daysPicker = daysPicker;
        this.hoursPicker = hoursPicker;
        this.minutesPicker = minutesPicker;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The minimum is raised only when it is not raised yet, the changed picker reached 0 and
        // hours read 0. Any later change while it is raised drops it back to 0.
        if (daysPicker.getMinValue() != AWCSettingsFragment.minIntervalMinutes
                && newVal == 0
                && hoursPicker.getValue() == 0) {
            daysPicker.setMinValue(AWCSettingsFragment.minIntervalMinutes);
        } else if (daysPicker.getMinValue() == AWCSettingsFragment.minIntervalMinutes) {
            daysPicker.setMinValue(0);
            // If that change leaves both values at 0 again, minutes is set to 1 so the total
            // interval is not zero.
            if (newVal == 0 && hoursPicker.getValue() == 0) {
                minutesPicker.setValue(1);
            }
        }
    }
}
