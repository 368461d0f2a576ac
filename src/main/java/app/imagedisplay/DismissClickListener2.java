/*
 * Click listener that dismisses its dialog. Both kind values lead to the same dismiss call, so
 * kind does not change behaviour.
 */
package app.imagedisplay;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DismissClickListener2(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
