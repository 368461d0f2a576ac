/*
 * Runs a deferred dialog step for the settings fragment, chosen by actionId. Ids 0 and 1 show the
 * permission and time dialogs that AWCSettingsClickListener built into the fragment, id 2 and the
 * default show the auto-download and blur dialogs, and id 3 opens the categories dialog. The
 * dialog field an id reads must be assigned before the task runs.
 */
package ui.listeners;

import com.ralvaza.wallpaper.fragments.settingsscreens.AWCSettingsFragment;
import com.ralvaza.wallpaper.utils.AppConstants;

public final class AWCSettingsDelayedTask implements Runnable {
    public final int actionId;
    public final AWCSettingsFragment fragment;

    public AWCSettingsDelayedTask(AWCSettingsFragment fragment, int i) {
        this.actionId = i;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.actionId;
        AWCSettingsFragment fragment = this.fragment;
        switch (i) {
            case 0:
                fragment.permissionDialog.j().setState(3);
                fragment.permissionDialog.create();
                fragment.permissionDialog.show();
                return;
            case 1:
                fragment.timeDialog.j().setState(3);
                fragment.timeDialog.create();
                fragment.timeDialog.show();
                return;
            // create runs inside try so that a failure there still reaches the show, and the
            // isShowing check keeps a dialog already on screen from being shown a second time.
            case 2:
                try {
                    fragment.autoDownloadDialog.create();
                } catch (Exception e) {
                    int[] codes = AppConstants.encodedArrayA;
                    e.getMessage();
                }
                if (!fragment.autoDownloadDialog.isShowing()) {
                    fragment.autoDownloadDialog.show();
                    return;
                }
                return;
            case 3:
                fragment.showCategoriesDialog();
                return;
            // Any id other than 0 to 3 shows the blur dialog, with the same guarded create.
            default:
                try {
                    fragment.blurDialog.create();
                } catch (Exception e) {
                    int[] codes = AppConstants.encodedArrayA;
                    e.getMessage();
                }
                fragment.blurDialog.show();
                return;
        }
    }
}
