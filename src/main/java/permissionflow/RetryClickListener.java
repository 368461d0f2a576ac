package permissionflow;

import android.app.Dialog;

import app.imagedisplay.FilterToggleTask;

/** FilterToggleTask under the name MainActivity's permission-denied sheet uses (kind 3). */
public class RetryClickListener extends FilterToggleTask {

    public RetryClickListener(Object target, Dialog dialog, boolean enabled, int kind) {
        super(target, dialog, enabled, kind);
    }
}
