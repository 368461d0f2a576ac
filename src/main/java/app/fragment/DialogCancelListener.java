/*
 * Forwards a dialog cancel to the DialogFragment's onCancel, passing the fragment's own dialog
 * field rather than the DialogInterface argument, and ignores the event when that field is null.
 */
package app.fragment;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final DialogFragment fragment;

    public DialogCancelListener(DialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogFragment fragment = this.fragment;
        Dialog dialog = fragment.dialog;
        if (dialog != null) {
            fragment.onCancel(dialog);
        }
    }
}
