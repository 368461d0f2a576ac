/*
 * Click handler for the interval picker's close button. It only dismisses the dialog and writes
 * nothing back to the fragment.
 */
package g;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

import com.ralvaza.wallpaper.fragments.settingsscreens.AWCSettingsFragment;

/** "Close" of the custom interval picker: the dialog closes and nothing is stored. */
public final class PickerCloseListener implements View.OnClickListener {
    public final AWCSettingsFragment fragment;
    public final NumberPicker daysPicker;
    public final NumberPicker hoursPicker;
    public final Dialog dialog;

    public PickerCloseListener(AWCSettingsFragment fragment, NumberPicker daysPicker, NumberPicker hoursPicker, Dialog dialog) {
        this.fragment = fragment;
        this.daysPicker = daysPicker;
        this.hoursPicker = hoursPicker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Whatever the day and hour pickers currently show is dropped, so closing never changes
        // the stored interval.
        dialog.dismiss();
    }
}
