package app.imagedisplay;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.deferred.DeferredTaskRunnable;

/**
 * Merged click listener of the permission-denied sheets: the sheet closes, then 250 ms later the
 * owner retries (enabled) or opens the app's settings. Kind 0: the filters screen's save
 * (DeferredTaskRunnable 10); kind 1: the image viewer's storage sheet (DeferredTaskRunnable 21);
 * kind 3: MainActivity's storage-permission sheet (TaskDispatcher 25).
 * target and owner name the same screen.
 */
public class FilterToggleTask implements View.OnClickListener {
    public final Object target;
    public final Object owner;
    public final Dialog dialog;
    public final boolean enabled;
    public final int kind;

    public FilterToggleTask(Object target, Dialog dialog, boolean enabled, int kind) {
        this.target = target;
        this.owner = target;
        this.dialog = dialog;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        switch (kind) {
            case 0:
                new Handler(Looper.getMainLooper()).postDelayed(new DeferredTaskRunnable(this, 10), 250L);
                return;
            case 1:
                new Handler(Looper.getMainLooper()).postDelayed(new DeferredTaskRunnable(this, 21), 250L);
                return;
            case 3:
                // MainActivity's storage-permission sheet: retry the request or open the settings.
                new Handler(Looper.getMainLooper()).postDelayed(new app.observers.TaskDispatcher(this, 25), 250L);
                return;
            default:
        }
    }
}
