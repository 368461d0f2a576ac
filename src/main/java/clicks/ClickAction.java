package clicks;

import android.app.Dialog;
import android.view.View;

/**
 * Merged click listener. Id 11: MainActivity's "Permission Required!" sheet's Continue: the sheet
 * closes, and its dismiss listener asks for the permission.
 */
public final class ClickAction implements View.OnClickListener {
    public final int id;
    public final Object owner;
    public final Dialog dialog;

    public ClickAction(int id, Object owner, Dialog dialog) {
        this.id = id;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 11:
            default:
                dialog.dismiss();
        }
    }
}
