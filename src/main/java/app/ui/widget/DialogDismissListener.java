package app.ui.widget;

import android.app.Dialog;
import android.view.View;

/**
 * Merged click listener on a sheet's button; kind 8: the filters screen's permission sheet closes;
 * kind 10: Retry on the splash screen's offline sheet closes it (its dismiss listener decides again).
 */
public class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Dialog dialog;

    public DialogDismissListener(int kind, Object owner, Dialog dialog) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 8:
            case 10:
                dialog.dismiss();
                return;
            default:
        }
    }
}
