/*
 * Reacts to a settings dialog being dismissed. Id 0 does nothing, while any other id posts
 * TaskDispatcher id 7 to the main looper 250 ms later, passing this listener along. Nothing runs
 * synchronously inside the dismiss callback itself.
 */
package ui.listeners;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.ralvaza.wallpaper.fragments.settingsscreens.AWCSettingsFragment;

import app.observers.TaskDispatcher;

public final class AWCSettingsDismissListener implements DialogInterface.OnDismissListener {
    public final int actionId;
    public final AWCSettingsFragment fragment;

    public AWCSettingsDismissListener(AWCSettingsFragment fragment, int i) {
        this.actionId = i;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.actionId) {
            case 0:
                return;
            default:
                new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(this, 7), 250L);
                return;
        }
    }
}
