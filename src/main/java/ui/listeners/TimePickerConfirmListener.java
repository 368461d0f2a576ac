/*
 * Confirms a daily time. It switches the change mode to daily time, reads the picker's 24-hour
 * time, stores a 12-hour "hh:mm AM/PM" summary and passes the raw hour and minute to
 * EventNameEncoder.putTime. It then updates the fragment's label from prefs and schedules a change
 * only when live wallpaper is not supported. Finally it refreshes the views and closes the dialog
 * if it is showing.
 */
package ui.listeners;

import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.TimePicker;

import com.ralvaza.wallpaper.fragments.settingsscreens.AWCSettingsFragment;
import com.ralvaza.wallpaper.utils.AppConstants;

import app.analytics.WallpaperHelper;
import app.measurement.upload.EventNameEncoder;
import modes.DefaultMode;
import q7.f_2;

import java.util.Locale;

public final class TimePickerConfirmListener implements View.OnClickListener {
    public final AWCSettingsFragment fragment;
    public final f_2 dialog;
    public final TimePicker timePicker;

    public TimePickerConfirmListener(AWCSettingsFragment fragment, TimePicker timePicker, f_2 dialog) {
        this.fragment = fragment;
        this.timePicker = timePicker;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        SharedPreferences.Editor editor = fragment.activity.prefs.edit();
        editor.putString(AppConstants.changeModeKey, DefaultMode.dailyTimeMode);
        editor.apply();

        int minute;
        int hour;
        // getHour and getMinute exist from API 23 on; older versions use getCurrentHour and
        // getCurrentMinute, which return the same 0–23 hour and 0–59 minute.
        if (Build.VERSION.SDK_INT >= 23) {
            hour = timePicker.getHour();
            minute = timePicker.getMinute();
        } else {
            hour = timePicker.getCurrentHour();
            minute = timePicker.getCurrentMinute();
        }

        SharedPreferences.Editor coroutineEditor = fragment.activity.prefs.edit();
        String amPm;
        int hour12;
        // Conversion: 0 becomes 12 AM, 12 stays 12 PM and 13 becomes 1 PM, so 13:05 is written as
        // "01:05 PM" by the zero-padded format.
        if (hour >= 12) {
            amPm = "PM";
            hour12 = (hour > 12) ? hour - 12 : hour;
        } else {
            amPm = "AM";
            hour12 = (hour == 0) ? 12 : hour;
        }
        coroutineEditor.putString(AppConstants.scheduleSummaryKey,
                String.format(Locale.ENGLISH, "%02d:%02d", hour12, minute) + " " + amPm);
        coroutineEditor.apply();
        // putTime gets the 24-hour values, not the 12-hour ones, and uses the same editor.
        EventNameEncoder.putTime(coroutineEditor, hour, minute);

        // The summary applied above is read back at once; "12:00 AM" appears only if the key is
        // absent.
        fragment.intervalText.setText(
                "At " + fragment.activity.prefs.getString(AppConstants.scheduleSummaryKey, "12:00 AM"));
        if (!fragment.liveWallpaperSupported) {
            WallpaperHelper.scheduleWallpaperChange(fragment.activity, 5);
        }
        fragment.updateSettingsViews();
        // The dialog is dismissed last, and only when it exists and is showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
