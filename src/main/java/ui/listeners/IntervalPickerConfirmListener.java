/*
 * Confirms the interval dialog. It adds the three pickers up into minutes and saves the interval
 * in seconds, the interval mode and an "Every …" summary. It then works out the next change time
 * from the stored last change time. The fragment's label and views are refreshed, and a wallpaper
 * change is scheduled here only when live wallpaper is not supported.
 */
package ui.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.NumberPicker;

import com.ralvaza.wallpaper.fragments.settingsscreens.AWCSettingsFragment;
import com.ralvaza.wallpaper.utils.AppConstants;

import formatting.IntervalFormatter;
import app.analytics.WallpaperHelper;
import modes.DefaultMode;
import q7.f_2;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

public final class IntervalPickerConfirmListener implements View.OnClickListener {
    public final AWCSettingsFragment fragment;
    public final f_2 dialog;
    public final NumberPicker daysPicker;
    public final NumberPicker hoursPicker;
    public final NumberPicker minutesPicker;

    public IntervalPickerConfirmListener(AWCSettingsFragment fragment, NumberPicker daysPicker,
                                          NumberPicker hoursPicker, NumberPicker minutesPicker,
                                          f_2 dialog) {
        this.fragment = fragment;
        this.daysPicker = daysPicker;
        this.hoursPicker = hoursPicker;
        this.minutesPicker = minutesPicker;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The sync listeners are detached first, so no value-change callback fires on these
        // pickers after confirmation.
        daysPicker.setOnValueChangedListener(null);
        hoursPicker.setOnValueChangedListener(null);
        // Example: 1 day, 2 hours and 30 minutes gives 1440 + 120 + 30 = 1590 minutes, which is
        // stored below as 95400 seconds.
        int totalMinutes = (daysPicker.getValue() * 1440)
                + (hoursPicker.getValue() * 60)
                + minutesPicker.getValue();
        IntervalFormatter.formatMinutes(totalMinutes);
        dialog.dismiss();

        SharedPreferences.Editor editor = fragment.activity.prefs.edit();
        editor.putBoolean(AppConstants.intervalFlagKey, false);
        editor.putInt(AppConstants.intervalSecondsKey, totalMinutes * 60);
        // Each apply() commits what is pending, so one editor is reused for all the writes.
        editor.apply();
        editor.putString(AppConstants.changeModeKey, DefaultMode.intervalMode);
        editor.apply();

        String intervalText = "Every " + IntervalFormatter.formatMinutes(totalMinutes);
        editor.putString(AppConstants.scheduleSummaryKey, intervalText);
        fragment.intervalText.setText(intervalText);
        editor.apply();

        // The interval written above is read back here, because apply() updates the in-memory
        // prefs at once; 3600 is only the fallback for an absent key. LocalDateTime.parse throws
        // if the stored last-change text is not ISO local date-time text.
        LocalDateTime lastAlarm = LocalDateTime.parse(
                fragment.activity.prefs.getString(AppConstants.lastChangeTimeKey, AppConstants.defaultChangeTime)
        );
        // The seconds are turned into milliseconds and added to the last change time: 95400 s
        // after 10:00 gives 12:30 on the next day.
        String nextAlarmStr = lastAlarm.plus(
                fragment.activity.prefs.getInt(AppConstants.intervalSecondsKey, 3600) * 1000,
                ChronoUnit.MILLIS
        ).toString();
        editor.putString(AppConstants.nextChangeTimeKey, nextAlarmStr);
        editor.apply();

        if (!fragment.liveWallpaperSupported) {
            WallpaperHelper.scheduleWallpaperChange(fragment.activity, 4);
        }
        fragment.updateSettingsViews();
    }
}
