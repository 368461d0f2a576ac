/*
 * Handles clicks inside dialogs of the settings screen, holding the clicked dialog so each branch
 * can close it first. Id 1 replaces it with a day, hour and minute picker prefilled from the
 * stored interval. Ids 2 and 3 close it and hand off to TaskDispatcher ids 9 and 10 after 250 ms.
 * Id 0 and the default only close it.
 */
package ui.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.fragments.settingsscreens.AWCSettingsFragment;
import com.ralvaza.wallpaper.utils.AppConstants;

import g.PickerCloseListener;
import j6.g_2;
import q7.f_2;
import app.observers.TaskDispatcher;

import java.util.Objects;

public final class AWCSettingsDialogClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * May be null; every branch except 0 checks that it is non-null and showing before dismissing
     * it.
     */
    public final f_2 dialog;
    public final AWCSettingsFragment fragment;

    public AWCSettingsDialogClickListener(AWCSettingsFragment fragment, f_2 bottomSheetDialog, int i) {
        this.actionId = i;
        this.fragment = fragment;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        f_2 dialog = this.dialog;
        switch (i) {
            case 0:
                dialog.dismiss();
                return;
            case 1: {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                int[] sizes = AWCSettingsFragment.pixelSizes;
                AWCSettingsFragment fragment = this.fragment;
                f_2 pickerDialog = new f_2(fragment.activity, R.style.BottomSheetDialogThemeBackgroundDim);
                try {
                    Window window = pickerDialog.getWindow();
                    Objects.requireNonNull(window);
                    window.requestFeature(1);
                } catch (Exception e) {
                    int[] codes = AppConstants.encodedArrayA;
                    e.getMessage();
                }
                pickerDialog.setContentView(fragment.j().inflate(R.layout.dialog_custom_time_number_picker, null));
                NumberPicker dayPicker = (NumberPicker) pickerDialog.findViewById(R.id.numberPickerDay);
                dayPicker.setMinValue(0);
                dayPicker.setMaxValue(7);
                NumberPicker hourPicker = (NumberPicker) pickerDialog.findViewById(R.id.numberPickerHour);
                hourPicker.setMinValue(0);
                hourPicker.setMaxValue(23);
                NumberPicker minutePicker = (NumberPicker) pickerDialog.findViewById(R.id.numberPickerMinute);
                minutePicker.setMinValue(0);
                minutePicker.setMaxValue(59);
                // The stored interval is in seconds; split it into days, hours and minutes
                int totalMinutes = fragment.activity.prefs.getInt(AppConstants.intervalSecondsKey, 3600) / 60;
                // Example: 93,900 seconds is 1,565 minutes, giving 1 day with 125 minutes left, so
                // 2 hours and 5 minutes. The default of 3600 gives 0, 1 and 0.
                int days = totalMinutes / 1440;
                int remainder = totalMinutes % 1440;
                int hours = remainder / 60;
                int minutes = remainder % 60;
                g_2 timeParts = new g_2(days, hours, minutes, 0);
                dayPicker.setValue(days);
                hourPicker.setValue(timeParts.b);
                minutePicker.setValue(timeParts.c);
                // Below one hour, the minute picker's floor rises to minIntervalMinutes, so a
                // shorter interval can't be picked. The two sync listeners receive the pickers
                // they adjust when days or hours change.
                if (dayPicker.getValue() == 0 && hourPicker.getValue() == 0) {
                    minutePicker.setMinValue(AWCSettingsFragment.minIntervalMinutes);
                }
                dayPicker.setOnValueChangedListener(new DaysHoursSyncListener(minutePicker, hourPicker));
                hourPicker.setOnValueChangedListener(new DaysHoursMinutesSyncListener(minutePicker, dayPicker, hourPicker));
                View closeButton = (TextView) pickerDialog.findViewById(R.id.tx_close);
                View doneButton = (TextView) pickerDialog.findViewById(R.id.tx_done);
                // Close gets the day and hour pickers, and Done also gets the minute picker. Both
                // receive pickerDialog itself, not the dialog this listener was built with.
                closeButton.setOnClickListener(new PickerCloseListener(fragment, dayPicker, hourPicker, pickerDialog));
                doneButton.setOnClickListener(new IntervalPickerConfirmListener(fragment, dayPicker, hourPicker, minutePicker, pickerDialog));
                // The state is set here because DialogShowTask id 3 falls to its default branch,
                // which only creates and shows. The 250 ms delay puts the show after the dismissal
                // above.
                pickerDialog.j().setState(3);
                new Handler(Looper.getMainLooper()).postDelayed(new DialogShowTask(pickerDialog, 3), 250L);
                return;
            }
            // Ids 2 and 3 differ only in the TaskDispatcher id they post after closing the dialog.
            case 2:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(this, 9), 250L);
                return;
            case 3:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(this, 10), 250L);
                return;
            default:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
