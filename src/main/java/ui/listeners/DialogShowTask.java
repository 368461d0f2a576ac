/*
 * Creates and shows a dialog on a later main-looper turn, with the posting code choosing the
 * variant by actionId.
 */
package ui.listeners;

import q7.f_2;

public final class DialogShowTask implements Runnable {
    public final int actionId;
    public final f_2 dialog;

    public DialogShowTask(f_2 bottomSheetDialog, int i) {
        this.actionId = i;
        this.dialog = bottomSheetDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.actionId;
        f_2 bottomSheetDialog = this.dialog;
        // Ids 0 and 2 also call setState(3) on the j() result before creating. Id 1 and any other
        // id leave that state as the caller set it.
        switch (i) {
            case 0:
                bottomSheetDialog.j().setState(3);
                bottomSheetDialog.create();
                bottomSheetDialog.show();
                return;
            case 1:
                bottomSheetDialog.create();
                bottomSheetDialog.show();
                return;
            case 2:
                bottomSheetDialog.j().setState(3);
                bottomSheetDialog.create();
                bottomSheetDialog.show();
                return;
            default:
                bottomSheetDialog.create();
                bottomSheetDialog.show();
                return;
        }
    }
}
