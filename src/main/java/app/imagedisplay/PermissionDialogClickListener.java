package app.imagedisplay;

import android.app.Dialog;

/** FilterToggleTask under the name the filters screen's permission sheet uses. */
public class PermissionDialogClickListener extends FilterToggleTask {

    public PermissionDialogClickListener(Object target, Dialog dialog, boolean enabled, int kind) {
        super(target, dialog, enabled, kind);
    }
}
