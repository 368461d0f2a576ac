package actions;

import android.app.Dialog;
import android.view.View;

/**
 * Merged dialog button listener (id, owner, dialog). 9: "Continue" of the changer's storage
 * permission explainer, 11: "Continue" of MainActivity's "Permission Required!" sheet (as
 * clicks.ClickAction) - each closes the dialog; its dismiss listener goes on to the permission request.
 */
public class DialogActionListener implements View.OnClickListener {
    public final int id;
    public final Object owner;
    public final Dialog dialog;

    public DialogActionListener(int id, Object owner, Dialog dialog) {
        this.id = id;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 9:
            case 11:
                dialog.dismiss();
                return;
            default:
        }
    }
}
