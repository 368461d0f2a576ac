package clicks;

import android.app.Dialog;

import actions.DialogActionListener;

/** The merged dialog button listener under MainActivity's name; see DialogActionListener (id 11). */
public final class ClickAction extends DialogActionListener {
    public ClickAction(int id, Object owner, Dialog dialog) {
        super(id, owner, dialog);
    }
}
