/*
 * When the dialog is dismissed, saves whether checkBox is ticked at that moment under
 * AppConstants.checkboxStateKey, using the editor passed in.
 */
package app.ads;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import com.ralvaza.wallpaper.utils.AppConstants;

public final class SaveCheckedOnDismissListener implements DialogInterface.OnDismissListener {
    public final SharedPreferences.Editor editor;
    public final CheckBox checkBox;

    public SaveCheckedOnDismissListener(SharedPreferences.Editor editor, CheckBox checkBox) {
        this.editor = editor;
        this.checkBox = checkBox;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.putBoolean(AppConstants.checkboxStateKey, checkBox.isChecked()).apply();
    }
}
