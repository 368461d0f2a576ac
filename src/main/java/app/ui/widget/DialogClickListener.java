package app.ui.widget;

import android.app.Dialog;

/** DialogDismissListener under the splash screen's name (kind 10: the offline sheet's Retry). */
public class DialogClickListener extends DialogDismissListener {

    public DialogClickListener(int kind, Object owner, Dialog dialog) {
        super(kind, owner, dialog);
    }
}
